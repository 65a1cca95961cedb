// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.CompletedFuture;
import com.netease.nimlib.sdk.InMemoryServer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;

public class AuthService {
    /** Any non-empty account and token are accepted; the status observers see the change. */
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            InMemoryServer.setStatus(null, StatusCode.PWD_ERROR);
            return CompletedFuture.fail(ResponseCode.RES_EUNAUTHORIZED);
        }
        InMemoryServer.setStatus(info.getAccount(), StatusCode.LOGINED);
        return CompletedFuture.ok(info);
    }

    public void logout() {
        InMemoryServer.setStatus(null, StatusCode.UNLOGIN);
    }
}
