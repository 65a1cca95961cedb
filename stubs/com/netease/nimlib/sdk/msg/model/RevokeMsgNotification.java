// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** The stand-in has no message revoke, so no such notification is ever sent. */
public class RevokeMsgNotification implements Serializable {
}
