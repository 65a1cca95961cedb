// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.api.model.contact;

import java.util.List;

/** Set by the app: its friends. */
public interface ContactProvider {
    List<String> getUserInfoOfMyFriends();

    int getMyFriendsCount();

    String getAlias(String account);

    boolean isMyFriend(String account);
}
