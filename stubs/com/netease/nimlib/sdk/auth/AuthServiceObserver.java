// Stand-in for the NetEase IM SDK, written for this project.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InMemoryServer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.List;

public class AuthServiceObserver {
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        InMemoryServer.observe("status", observer, register);
    }

    /** Told when another device logs in with this device's account (see NIMClient.peer). */
    public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        InMemoryServer.observe("clients", observer, register);
    }
}
