// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk;

public class ResponseCode {
    public static final short RES_SUCCESS = 200;
    /** Bad login (empty account or token). */
    public static final short RES_EUNAUTHORIZED = 401;
    /** Not allowed: blacklisted by the peer, not a team member, not the team's owner. */
    public static final short RES_FORBIDDEN = 403;
    /** No such team, call or file. */
    public static final short RES_ENONEXIST = 404;
    /** Not logged in. */
    public static final short RES_UNLOGIN = 408;
    public static final short RES_EXCEPTION = 1000;
}
