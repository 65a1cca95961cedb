/*
 * Builds the message screen's recent-conversation list from the NIM SDK's recent contacts, then
 * fills in user and team details. It draws on the local user cache, NIM's team provider and remote
 * lookups. getConversationList feeds completeEmConversation. A first pass over the beans collects
 * missing user ids and team ids into shared lists. Later stages fetch the teams through
 * getTeamInfo, fetch the users through the user repository, drop duplicate contacts and set each
 * item's notify flag. completeUserInfo fills sender details for chat messages in a similar way,
 * and most work is moved onto the io scheduler.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.netease.nimlib.sdk.team.model.Team
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.ChatGroupBean
import com.evratix.thinksnsplus.data.beans.ChatGroupBeanForGroupList
import com.evratix.thinksnsplus.data.beans.ChatItemBean
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV3
import com.evratix.thinksnsplus.data.beans.NimChatGroupBean
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.remote.EasemobClient
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.modules.chat.nim.extensions.BusinessCardAttachment
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * Repository for conversation and message data; the ServiceManager passed in supplies both the
 * easemob client and the user-info client used below.
 */
class BaseMessageV3Repository
@Inject
constructor(manager: ServiceManager) : IBaseMessageV3Repository {

    @Inject
    lateinit var chatGroupBeanGreenDao: ChatGroupBeanGreenDaoImpl
    // Taken from the application object rather than injected; it serves the remote user lookups in
    // both completion methods.
    private val userInfoRepository: UserInfoRepository = AppApplication.getContext().userInfoRepository
    // Cache consulted before any remote user request and again as a fallback after it.
    private val userInfoBeanGreenDao: UserInfoBeanGreenDaoImpl = userInfoRepository.userInfoBeanGreenDaoImpl
    var easemobClient: EasemobClient = manager.easemobClient

    /**
     * 补全环信会话信息
     */
    override fun completeEmConversation(list: MutableList<MessageItemBeanV3>): Observable<List<MessageItemBeanV3>> {
        // The whole completion chain runs on the io scheduler, because the cache and team-provider
        // lookups below are synchronous.
        return Observable.just(list)
            .subscribeOn(Schedulers.io())
            .flatMap { conversationList ->
                // 用户 id 与账号混合存放
                val getUserList: MutableList<Any> = mutableListOf()
                // Team ids that NIM's local provider does not know yet; they are resolved in one
                // batch by getTeamInfo.
                val getGroupList: MutableList<String> = mutableListOf()

                // First pass: fill whatever is available locally and queue everything else. Both
                // lists are read by the later stages, so this loop must finish before the inner
                // chain below is built.
                conversationList.forEach { bean ->
                    if (bean.emKey == null) {
                        return@forEach
                    }
                    // A non-numeric emKey skips the bean entirely, team conversations included.
                    // For example "10086" is processed, but a key with letters gets no user, team
                    // or card completion.
                    val userId = bean.emKey?.toLongOrNull() ?: return@forEach
                    // 补全用户 群组信息接口
                    when (bean.conversation?.sessionType) {
                        SessionTypeEnum.P2P -> {
                            // A cache hit is attached at once; only misses are queued for the
                            // remote request.
                            bean.userInfo = userInfoBeanGreenDao.getSingleDataFromCache(userId)
                            if (bean.userInfo == null) {
                                getUserList.add(userId)
                            }
                        }
                        SessionTypeEnum.Team -> {
                            val groupInfo =
                                NimUIKit.getTeamProvider().getTeamById(userId.toString())
                            // An unknown team is queued for a remote query. For a known team, the
                            // wrapper is attached now and any member without cached user info is
                            // queued by account.
                            if (groupInfo == null) {
                                getGroupList.add(userId.toString())
                            }
                            groupInfo?.let {
                                bean.chatGroupBean = NimChatGroupBean(it)
                                NimUIKit.getTeamProvider().getTeamMemberList(it.id)
                                    .forEach memberForeach@{ member ->
                                        if (userInfoBeanGreenDao.getUserInfoByAccount(member.account) != null) {
                                            return@memberForeach
                                        }
                                        getUserList.add(member.account)
                                    }
                            }
                        }
                    }
                    // A business card names another user, so that user is queued as well, unless
                    // the cache already has them.
                    if (bean.conversation?.attachment is BusinessCardAttachment) {
                        // 补全名片 Id
                        val cardAttachment =
                            bean.conversation!!.attachment as BusinessCardAttachment
                        val cardId = cardAttachment.userId
                        if (userInfoBeanGreenDao.getUserInfoByAccount(cardId) != null) {
                            return@forEach
                        }
                        getUserList.add(cardId)
                    }
                }
                // Second part, built after the first pass so the lists are complete: resolve
                // queued teams, then queued users, then dedupe, then set notify flags.
                Observable.just(conversationList)
                    .flatMap { conversationList ->
                        // 补全群聊信息
                        LogUtils.d("待获取的群信息： $getGroupList")
                        if (getGroupList.isNotEmpty()) {
                            // getTeamInfo never signals an error; on failure it emits an empty
                            // list, so this stage still emits the conversations, just without the
                            // missing teams filled.
                            getTeamInfo(getGroupList).flatMap { teamList ->
                                teamList.forEach { team ->
                                    NimUIKit.getTeamProvider().getTeamMemberList(team.id)
                                        .forEach memberForeach@{ member ->
                                            if (userInfoBeanGreenDao.getUserInfoByAccount(member.account) != null) {
                                                return@memberForeach
                                            }
                                            // Members of newly fetched teams are appended to the
                                            // same user list, which the next stage reads. The team
                                            // stage must therefore run before the user stage.
                                            getUserList.add(member.account)
                                        }
                                }

                                // Keyed by team id so each Team conversation can be matched by its
                                // emKey string.
                                val teamMap = teamList.associateBy { it.id }
                                conversationList.forEach { bean ->
                                    if (bean.emKey == null) {
                                        return@forEach
                                    }
                                    if (bean.conversation?.sessionType != SessionTypeEnum.Team) {
                                        return@forEach
                                    }
                                    teamMap[bean.emKey]?.let {
                                        bean.chatGroupBean = NimChatGroupBean(it)
                                    }
                                }
                                Observable.just(conversationList)
                            }
                        } else {
                            Observable.just(conversationList)
                        }
                    }.flatMap {
                        LogUtils.d("待获取的用户信息： $getUserList")
                        // No remote call is made when every user was found locally.
                        if (getUserList.isEmpty()) {
                            Observable.just(conversationList)
                        } else {
                            userInfoRepository.getUserInfo(getUserList).map { userInfoBeans ->
                                val userMap = userInfoBeans.associateBy { it.user_id }
                                conversationList.forEach { bean ->
                                    if (bean.emKey == null) {
                                        return@forEach
                                    }
                                    // Only P2P beans take user info here. The Team branch below
                                    // does nothing, so the member users fetched for teams are not
                                    // attached to any bean in this stage.
                                    val userId = bean.emKey!!.toLongOrNull() ?: return@forEach
                                    when (bean.conversation?.sessionType) {
                                        SessionTypeEnum.P2P -> {
                                            // Keeps an earlier cache hit, otherwise takes the
                                            // remote result. If both are missing, it falls back to
                                            // a cache lookup by account string.
                                            bean.userInfo = bean.userInfo ?: userMap[userId]
                                            if (bean.userInfo != null) {
                                                return@forEach
                                            }
                                            bean.userInfo = userInfoBeanGreenDao.getUserInfoByAccount(userId.toString())
                                        }
                                        SessionTypeEnum.Team -> {
                                        }
                                    }
                                }
                                conversationList
                            }
                        }
                    }.flatMap { contacts ->
                        val seen = HashSet<String?>()
                        val resultContacts = mutableListOf<MessageItemBeanV3>()
                        for (contact in contacts) {
                            val key = contact.conversation?.contactId // 选择要判断重复的属性
                            if (seen.add(key)) {
                                // 如果添加成功，说明集合中没有相同属性
                                resultContacts.add(contact)
                            }
                        }
                        Observable.just(resultContacts.toList())
                    }.flatMap { conversationList ->
                        conversationList.forEach { conversion ->
                            conversion.isNeedNotify =
                                if (SessionTypeEnum.P2P == conversion.conversation?.sessionType) {
                                    NIMClient.getService(FriendService::class.java).isNeedMessageNotify(
                                        conversion.emKey
                                    )
                                } else if (conversion.conversation?.sessionType == SessionTypeEnum.Team) {
                                    TeamMessageNotifyTypeEnum.Mute != NimUIKitImpl.getTeamProvider()
                                        .getTeamById(conversion.emKey)?.messageNotifyType
                                } else {
                                    true
                                }
                        }
                        Observable.just(conversationList)
                    }
            }
    }

    // Fills each chat item's userInfo from the sender account, also requesting users named by
    // business-card attachments. Exceptions while collecting are swallowed per item, so one bad
    // message does not stop the rest.
    override fun completeUserInfo(list: MutableList<ChatItemBean>): Observable<MutableList<ChatItemBean>> {
        return Observable.just(list)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap { conversationList ->
                val getUserList: MutableList<String> = mutableListOf()
                conversationList.forEach { bean ->
                    try {
                        getUserList.add(bean.message.fromAccount)
                        val attachment = bean.message.attachment
                        if (attachment is BusinessCardAttachment) {
                            try {
                                getUserList.add(attachment.userId)
                            } catch (e: Exception) {
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                userInfoRepository.getUserInfo(getUserList)
                    .map {
                        // Users whose user_id does not parse as a number are dropped, and the rest
                        // are keyed by Int id for the sender lookup.
                        val userTable = it.filter {
                            try {
                                it.user_id.toLong()
                                true
                            } catch (e: Exception) {
                                false
                            }
                        }.associateBy { it.user_id.toInt() }
                        conversationList.forEach {
                            try {
                                val fromAccount=it.message.fromAccount
                                    // A non-numeric sender account throws here and is caught. The
                                    // item then falls through to the cache lookup by account
                                    // string below.
                                    it.userInfo = userTable[fromAccount.toInt()]
                            } catch (e: Exception) {
                            }
                            if (it.userInfo != null) {
                                return@forEach
                            }

                            it.userInfo = userInfoBeanGreenDao.getUserInfoByAccount(it.message.fromAccount)
                        }
                        conversationList
                    }

            }
    }


    // Emits one signal and moves to the io scheduler, so the blocking recent-contacts query runs
    // off the caller's thread. concatMap then hands the result to the completion chain.
    override fun getConversationList(user_id: Int): Observable<List<MessageItemBeanV3>> {
        return Observable.create<Int>(Action1 {
            it.onNext(1)
            it.onCompleted()
        }, Emitter.BackpressureMode.LATEST).observeOn(Schedulers.io()).concatMap {
            val recentContacts = NIMClient.getService(MsgService::class.java)
                .queryRecentContactsBlock()
            LogUtils.d("查询最近联系人列表数据: $recentContacts")
            // contactId serves as emKey: a user id for P2P sessions and a team id for Team
            // sessions, which is what completeEmConversation expects.
            recentContacts.map { MessageItemBeanV3(emKey = it.contactId, conversation = it) }
                .toMutableList().run {
                    completeEmConversation(this)

                }
        }
    }

    override fun deleteLocalChatGoup(id: String?) {
    }

    override fun saveChatGoupForGroupList(groupBeans: MutableList<ChatGroupBeanForGroupList>?) {
    }

    override fun getGroupInfo(ids: String?): Observable<MutableList<ChatGroupBean>> {

        // Delegates directly to the easemob client; only the subscription thread is set here.
        return easemobClient.getGroupInfo(ids)
            .subscribeOn(Schedulers.io())
    }

    // Wraps NIM's callback-based team query as an Observable that always emits one list and then
    // completes. Failure and exception both emit an empty list instead of an error, so callers
    // must treat missing teams as unresolved rather than as a failure.
    fun getTeamInfo(ids: MutableList<String>): Observable<MutableList<Team>> {
        return Observable.create<MutableList<Team>>(Action1 {
            NIMClient.getService(TeamService::class.java)
                .queryTeamListById(ids).apply {
                    setCallback(object : RequestCallback<MutableList<Team>> {
                        override fun onSuccess(param: MutableList<Team>?) {
                            it.onNext(param)
                            it.onCompleted()
                        }

                        override fun onFailed(code: Int) {
                            LogUtils.d("queryTeamListById idList: $ids  failed code: $code")
                            it.onNext(arrayListOf())
                            it.onCompleted()
                        }

                        override fun onException(exception: Throwable?) {
                            LogUtils.d("queryTeamListById idList: $ids  exception ")
                            exception?.printStackTrace()
                            it.onNext(arrayListOf())
                            it.onCompleted()
                        }

                    })
                }
        }, Emitter.BackpressureMode.LATEST).observeOn(Schedulers.io())
    }

    // Same ServiceManager as the easemob client. It is used only by clearUserMessageCount, whose
    // result is delivered on the Android main thread.
    private val userInfoClient = manager.userInfoClient

    /** Marks the signed-in user's unread notices of this type (e.g. "friend" requests) as read. */
    fun clearUserMessageCount(type: String): Observable<Any> =
        userInfoClient.clearUserMessageCount(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
