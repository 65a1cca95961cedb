/*
 * Holds one search's results: friends, untyped group and record payloads, saved search records,
 * and teams.
 */
package com.evratix.thinksnsplus.data.beans

import com.netease.nimlib.sdk.team.model.Team

data class SearchChatResult(
        var friend: List<UserInfoBean>?,
        var group: Any? = "",
        var record: Any? = "",
        var searchRecordList: List<SearchRecordBean>?,
        var teamList: List<Team>?
)
