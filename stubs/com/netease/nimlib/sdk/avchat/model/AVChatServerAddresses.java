// Stand-in for the NetEase IM SDK, written for this project (in-process, in-memory; no network).
package com.netease.nimlib.sdk.avchat.model;

/** The call servers of a private deployment; the in-process stand-in uses none. */
public class AVChatServerAddresses {
}
