package com.evratix.thinksnsplus.config;

/**
 * What a queued background request does.
 */
public enum BackgroundTaskRequestMethodConfig {
    GET_IM_INFO,
    GET_USER_INFO
}
