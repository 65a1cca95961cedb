package com.evratix.thinksnsplus.modules.chat.nim.init;

import com.netease.nimlib.sdk.NIMClient;

/**
 * Switches the IM status-bar notifications on with the app's observers and off without them.
 */
public class NIMInitManager {
    private static final NIMInitManager INSTANCE = new NIMInitManager();

    public static NIMInitManager getInstance() {
        return INSTANCE;
    }

    public void init(boolean register) {
        NIMClient.toggleNotification(register);
    }
}
