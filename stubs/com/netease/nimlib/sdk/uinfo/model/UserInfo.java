// Stand-in for the NetEase IM SDK, written for this project (in-process, in-memory; no network).
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
