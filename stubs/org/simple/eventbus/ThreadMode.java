// Stand-in for AndroidEventBus (org.simple.eventbus, not served by Maven Central): the thread a subscriber runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** The Android main thread. */
    MAIN,
    /** The thread that posts. */
    POST,
    /** A background thread. */
    ASYNC
}
