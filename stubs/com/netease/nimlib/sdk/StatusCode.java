// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED, KICKOUT, PWD_ERROR;

    /** The client gives up logging in by itself: it was kicked out or its login was refused. */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }

    /** A refused login stays refused until the app logs in with other credentials. */
    public boolean wontAutoLoginForever() {
        return this == PWD_ERROR;
    }
}
