package com.evratix.thinksnsplus.modules.chat.avchat.model;

import com.netease.nimlib.sdk.uinfo.model.UserInfo;

/**
 * Who an IM account is, for the call screens.
 */
public interface IUserInfoProvider {
    String getDisplayName(String account);

    UserInfo getUserInfo(String account);
}
