/*
 * Answers the chat UI kit's contact queries from the local user info store, treating each account
 * string as a numeric user id. An account that doesn't parse as a Long gets an empty alias and is
 * never a friend.
 */
package com.evratix.thinksnsplus.modules.chat.nim.init

import com.netease.nim.uikit.api.model.contact.ContactProvider
import com.evratix.thinksnsplus.base.AppApplication

class TSNimContactProvider : ContactProvider {

    override fun getAlias(account: String?): String {
        var alias = ""
        if (account?.toLongOrNull() != null){
            val userRepository = AppApplication.getContext().userInfoRepository
            // The stored remake field serves as the alias. A missing user or a null remake also
            // gives an empty string, while an account like "abc" skips the lookup entirely.
            alias = userRepository.getUserInfoBeanGreenDaoImpl().getUserInfoById(account.toLong())?.remake ?: ""
        }
        return alias
    }

    override fun getMyFriendsCount(): Int {
        val userRepository = AppApplication.getContext().userInfoRepository
        // The count comes from recent contacts and is narrowed from Long to Int.
        return userRepository.userInfoBeanGreenDaoImpl.getRecentContactsCount().toInt()
    }

    override fun getUserInfoOfMyFriends(): MutableList<String> {
        val userRepository = AppApplication.getContext().userInfoRepository
        // Each following user's numeric id becomes an account string, in the order the store
        // returns them.
        val userIds =userRepository.userInfoBeanGreenDaoImpl.getFollowingUserInfo(0).map {
            it.user_id.toString()
        }.toMutableList()
        return userIds
    }

    override fun isMyFriend(account: String?): Boolean {
        if (account?.toLongOrNull() != null){
            val userRepository = AppApplication.getContext().userInfoRepository
            return userRepository.getUserInfoBeanGreenDaoImpl().isRecentContacts(account.toLong())
        }
        return false
    }

}
