// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.msg.attachment;

public class ImageAttachment extends FileAttachment {
}
