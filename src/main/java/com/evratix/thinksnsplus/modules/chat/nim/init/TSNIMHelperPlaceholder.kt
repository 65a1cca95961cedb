package com.evratix.thinksnsplus.modules.chat.nim.init

/**
 * PLACEHOLDER (friends branch) for the chat developer's TSNIMHelper.java, which does not compile yet: only the
 * unread count the new-friend list reads. Delete this file once TSNIMHelper.java compiles.
 */
class TSNIMHelper {
    @JvmField
    var commentCount = 0

    companion object {
        private val instance = TSNIMHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
