package com.evratix.thinksnsplus.modules.search.action

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.modules.chat.search.SearchChatRecordFragment
import com.evratix.thinksnsplus.modules.home.message.messagegroup.GroupListFragment
import com.evratix.thinksnsplus.modules.infomation.search.SearchInfoListFragment
import com.evratix.thinksnsplus.modules.search.allSession.SearchAllSessionRecordFragment
import com.evratix.thinksnsplus.modules.search.container.SearchContainerFragment
import com.evratix.thinksnsplus.modules.search.typelist.SearchDynamicListFragment
import com.evratix.thinksnsplus.modules.search.typelist.SearchGroupListFragment
import com.evratix.thinksnsplus.modules.search.typelist.SearchUserListFragment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * A search of one kind (feeds, information, friends, groups, chat records of all sessions or of one) under a
 * search box.
 */
class SearchActionActivity : TSActivity<AppBasePresenter<*>, SearchContainerFragment>() {
    override fun getFragment(): SearchContainerFragment = SearchContainerFragment.newInstance(intent.extras ?: Bundle())

    override fun componentInject() {}

    companion object {
        const val KEY_TYPE = "bundle_type"
        const val KEY_KEYWORD = "keyword"
        const val TYPE_RECORD = "bundle_type_record"
        const val TYPE_SESSION_RECORD = "bundle_type_session_record"

        /** The page for the type in args, given the keyword in args. */
        fun createSearchFragment(args: Bundle): Fragment = when (args.getString(KEY_TYPE)) {
            "bundle_type_feed" -> SearchDynamicListFragment.newInstance("")
            "bundle_type_info" -> SearchInfoListFragment.newInstance()
            "bundle_type_friend" -> SearchUserListFragment.newInstance(false)
            "bundle_type_group" -> SearchGroupListFragment().apply { arguments = Bundle().apply { putBoolean(GroupListFragment.KEY_IS_CONTAINER, true) } }
            TYPE_SESSION_RECORD -> SearchChatRecordFragment.newInstance(args)
            else -> SearchAllSessionRecordFragment.newInstance("")
        }

        /** A search box with no keyword yet over a search of one type. */
        fun startSearch(activity: Activity, type: String) = start(activity, Bundle().apply { putString(KEY_TYPE, type) })

        /** The rest of the results of the main search for keyword, of one type (chat records by default). */
        fun startMoreSearch(activity: Activity, keyword: String, type: String = TYPE_RECORD) =
                start(activity, Bundle().apply {
                    putString(KEY_TYPE, type)
                    putString(KEY_KEYWORD, keyword)
                })

        /** The text messages of one session that hold keyword; name and avatar head the list. */
        fun startRecordSearch(activity: Activity, sessionId: String, type: SessionTypeEnum, keyword: String, name: String?, avatar: String?) =
                start(activity, Bundle().apply {
                    putString(KEY_TYPE, TYPE_SESSION_RECORD)
                    putString(KEY_KEYWORD, keyword)
                    putString("extra_chat_id", sessionId)
                    putSerializable("extra_chat_type", type)
                    putString("extra_chat_search_display_name", name ?: "")
                    putString("extra_chat_search_face_url", avatar ?: "")
                })

        private fun start(activity: Activity, args: Bundle) =
                activity.startActivity(Intent(activity, SearchActionActivity::class.java).putExtras(args))
    }
}
