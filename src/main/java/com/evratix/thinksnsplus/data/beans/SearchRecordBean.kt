/*
 * Pairs a NIM message search hit with optional user or group details; only the record is required.
 */
package com.evratix.thinksnsplus.data.beans

import com.netease.nimlib.sdk.search.model.MsgIndexRecord

data class SearchRecordBean(
        var userInfoBean: UserInfoBean? = null,
        var groupInfo: NimChatGroupBean? = null,
        var msgIndexRecord: MsgIndexRecord
)
