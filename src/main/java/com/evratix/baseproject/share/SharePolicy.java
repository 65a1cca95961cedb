package com.evratix.baseproject.share;

/**
 * Sharing to other apps. The app links none (a plain stand-in: nothing to share to), so it has no operations yet.
 */
public interface SharePolicy {
}
