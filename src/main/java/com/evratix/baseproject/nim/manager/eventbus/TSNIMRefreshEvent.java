package com.evratix.baseproject.nim.manager.eventbus;

/**
 * Asks an IM list to refresh the rows of a changed user.
 */
public class TSNIMRefreshEvent {
}
