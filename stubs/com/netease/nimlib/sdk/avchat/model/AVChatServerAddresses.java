// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.avchat.model;

/** The call servers of a private deployment; the in-process stand-in uses none. */
public class AVChatServerAddresses {
}
