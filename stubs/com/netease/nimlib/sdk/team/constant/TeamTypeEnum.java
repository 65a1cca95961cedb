// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.team.constant;

/** Kept for the callers' sake; both kinds of team behave alike here. */
public enum TeamTypeEnum {
    Normal, Advanced
}
