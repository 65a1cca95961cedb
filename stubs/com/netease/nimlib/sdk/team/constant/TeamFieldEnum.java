// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name, Icon, Announcement
}
