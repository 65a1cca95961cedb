package com.evratix.thinksnsplus.data.source.remote;

/**
 * Retrofit endpoints of the app's server; each job adds those it calls.
 */
public interface FollowFansClient {
}
