package com.evratix.thinksnsplus.config;

/**
 * What a queued background task does.
 */
public enum BackgroundTaskRequestMethodConfig {
    /** Fetches the IM account from the server and signs in to IM with it. */
    GET_IM_INFO,
    /** Fetches a user (params "user_id") from the server into the local cache. */
    GET_USER_INFO
}
