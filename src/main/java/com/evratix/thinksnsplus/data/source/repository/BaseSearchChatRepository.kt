/*
 * Implements chat search on the NIM SDK: it finds teams by keyword, runs full-text searches over
 * local sessions and message history, and fills each hit with user or team details. Each SDK
 * callback or blocking call is wrapped in an RxJava Observable. searchMainAction zips three
 * searches into one SearchChatResult. completeSessionInfo first reads cached users and the local
 * team provider, then batches network user lookups and a blocking team query, changing the same
 * SearchRecordBean list in place. Message search keeps only text messages and attaches each
 * sender's profile from the login session, the network or the local database.
 */
package com.evratix.thinksnsplus.data.source.repository

import android.util.SparseArray
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.lucene.LuceneService
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.search.model.MsgIndexRecord
import com.netease.nimlib.sdk.team.TeamService
import com.netease.nimlib.sdk.team.model.Team
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.NimChatGroupBean
import com.evratix.thinksnsplus.data.beans.SearchChatResult
import com.evratix.thinksnsplus.data.beans.SearchRecordBean
import com.evratix.thinksnsplus.data.beans.TSNimMessage
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.modules.search.main.ISearchChatRepository
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * Built by constructor injection with the ServiceManager, which is also passed on to
 * BaseDynamicRepository.
 */
class BaseSearchChatRepository @Inject constructor(val serviceManager: ServiceManager) : BaseDynamicRepository(serviceManager), ISearchChatRepository {

    val easemobClient = serviceManager.easemobClient
    /**
     * Filled by field injection after construction, so it must not be read from the constructor or
     * an init block or lateinit will throw.
     */
    @Inject
    lateinit var mChatGroupBeanGreenDao: ChatGroupBeanGreenDaoImpl


    /**
     * @param type       搜索好友的类型
     * @param searchText 搜索内容
     * @return 联系人和群组的搜索结果
     */
    override fun searchContactAndGroup(type: String, searchText: String, state: Int, all: String): Observable<SearchChatResult> {
        // Delegates to search and moves that work to the io scheduler; results are delivered on
        // the Android main thread.
        return search(type, searchText, state, all).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 群组搜索
     *
     * @param searchText 搜索内容
     */
    override fun searchGroup(searchText: String): Observable<List<Team>> {
        // Turns the SDK's callback-based keyword search into an Observable that emits once and
        // then completes, or errors; the LATEST backpressure mode keeps only the newest list if
        // the consumer lags.
        return Observable.create(Action1<Emitter<List<Team>>> { emitter ->
            NIMClient.getService(TeamService::class.java)
                    .searchTeamsByKeyword(searchText)
                    .setCallback(object : RequestCallback<List<Team>> {
                        // The SDK may pass null here and it is emitted as is; onCompleted is
                        // needed so that zip in searchMainAction can finish.
                        override fun onSuccess(param: List<Team>?) {
                            emitter.onNext(param)
                            emitter.onCompleted()
                        }

                        // A failure code carries no exception, so it is wrapped in one whose
                        // message keeps the code for logging.
                        override fun onFailed(code: Int) {
                            emitter.onError(Exception("searchGroup code:$code"))
                        }

                        override fun onException(exception: Throwable) {
                            emitter.onError(exception)
                        }
                    })
        }, Emitter.BackpressureMode.LATEST).subscribeOn(Schedulers.io())
    }


    /**
     * 搜索总入口 用来搜索联系人和 聊天记录以及本地会话
     *
     * @param searchText 搜索内容
     */
    override fun searchMainAction(searchText: String): Observable<SearchChatResult> {

        val o1 = searchContactAndGroup("chat", searchText, 1, "")
        val o2 = searchGroup(searchText)
        // Session hits come from the local Lucene index with a limit of 4 and are wrapped one to
        // one into SearchRecordBean, so the later steps can attach user or team details to each.
        val o3: Observable<List<SearchRecordBean>> = searchAllSession(searchText, 4)
                .map { msgIndexRecords ->
                    val list = ArrayList<SearchRecordBean>(msgIndexRecords.size)
                    for (msgIndexRecord in msgIndexRecords) {
                        list.add(SearchRecordBean(msgIndexRecord = msgIndexRecord))
                    }
                    list
                }

        // zip waits for one item from each of the three sources and sets the team list and record
        // list on the contact result object; an error in any source fails the whole search.
        return Observable.zip(o1, o2, completeSessionInfo(o3), { result,
                                                                 teams,
                                                                 searchRecordBeans ->
            result.teamList = teams
            result.searchRecordList = searchRecordBeans
            result
        })

    }


    fun completeSessionInfo(observable: Observable<List<SearchRecordBean>>): Observable<List<SearchRecordBean>> {

        // subscribeOn here moves the upstream blocking Lucene search onto the io scheduler,
        // because searchAllSession does not pick a thread itself.
        return observable.subscribeOn(Schedulers.io()).flatMap { searchRecordBeans ->

            val quarryUserList = ArrayList<Long>()
            val sb = StringBuilder()

            for (recordBean in searchRecordBeans) {
                val msgIndexRecord = recordBean.msgIndexRecord
                if (msgIndexRecord.sessionType == SessionTypeEnum.P2P) {
                    // 联系人.
                    try {
                        // 先尝试去本地获取
                        // 再 从网络获取
                        recordBean.userInfoBean = mUserInfoRepository.userInfoBeanGreenDaoImpl.getSingleDataFromCache(msgIndexRecord.sessionId.toLong())
                    } catch (e: Exception) {

                    }
                    // Only sessions whose user is not cached are added to the network user query.
                    if (recordBean.userInfoBean == null) {
                        // Only uncached users are collected for the batched network query; a
                        // non-numeric id throws again here and is simply skipped.
                        try {
                            quarryUserList.add(msgIndexRecord.sessionId.toLong())
                        } catch (e: Exception) {

                        }

                    }
                } else if (msgIndexRecord.sessionType == SessionTypeEnum.Team) {
                    // Local team data is set first, so each team hit has some group info even if
                    // the later blocking team query returns nothing for it.
                    recordBean.groupInfo = NimChatGroupBean(NimUIKit.getTeamProvider().getTeamById(msgIndexRecord.sessionId))
                    if (recordBean.groupInfo != null) {
                        // 收集需要查询的群组 id，逗号分隔
                        if (("," + sb).indexOf("," + msgIndexRecord.sessionId + ",") == -1) {
                            sb.append(msgIndexRecord.sessionId)
                            sb.append(",")
                        }
                    }

                }
            }

            // User lookups run before the team lookup; both steps change searchRecordBeans in
            // place and emit that same list, so the final item holds both kinds of details.
            Observable.just(quarryUserList).flatMap { userIds ->
                if (userIds.isEmpty())
                    Observable.just(searchRecordBeans)
                else
                    mUserInfoRepository.getUserInfo(userIds).map { userInfoBeanList ->
                        val userInfoBeanLongMap = LinkedHashMap<Long, UserInfoBean>()
                        for (userInfoBean in userInfoBeanList) {
                            // If the response repeats a user_id, the last entry wins.
                            userInfoBeanLongMap[userInfoBean.user_id] = userInfoBean
                        }
                        for (recordBean in searchRecordBeans) {
                            if (recordBean.msgIndexRecord.sessionType == SessionTypeEnum.P2P) {
                                try {
                                    // Only users the server returned overwrite the field; sessions
                                    // with no match keep a null userInfoBean.
                                    userInfoBeanLongMap[recordBean.msgIndexRecord.sessionId.toLong()]?.let { recordBean.userInfoBean = it }
                                } catch (e: Exception) {

                                }

                            }
                        }
                        searchRecordBeans
                    }
            }.flatMap {
                if (sb.isEmpty())
                    Observable.just(searchRecordBeans)
                else
                    Observable.just(NIMClient.getService(TeamService::class.java).queryTeamListByIdBlock(sb.deleteCharAt(sb.length - 1).split(","))).subscribeOn(Schedulers.io()).flatMap { teams ->
                        val teamGroupInfos = LinkedHashMap<String, Team>()
                        for (team in teams) {
                            teamGroupInfos[team.id] = team
                        }
                        for (recordBean in searchRecordBeans) {
                            // Records whose session is not a returned team, P2P sessions included,
                            // keep the group info they already had.
                            teamGroupInfos[recordBean.msgIndexRecord.sessionId ]?.let {
                                recordBean.groupInfo =NimChatGroupBean(it)
                            }
                        }
                        Observable.just(searchRecordBeans)
                    }
            }
        }
    }

    /**
     *
     * 通过关键字搜索消息
     * @param keyword  搜索关键字
     * @param fromAccounts 消息的发送者 accid 集合
     * @param anchor 本次查询的时间锚点
     * @param limit 本次查询的消息数量
     */
    override fun searchMessageList(keyword: String, fromAccounts: List<String>, anchor: IMMessage, limit: Int): Observable<ArrayList<TSNimMessage>> {

        // Wraps the SDK's message history search in an Observable that emits one list; a failure
        // code becomes an Exception and SDK exceptions are passed through.
        return Observable.create(Action1<Emitter<List<IMMessage>>> { emitter ->
            NIMClient.getService(MsgService::class.java)
                    .searchMessageHistory(keyword, fromAccounts, anchor, limit)
                    .setCallback(object : RequestCallback<List<IMMessage>> {
                        override fun onSuccess(param: List<IMMessage>) {
                            emitter.onNext(param)
                            emitter.onCompleted()
                        }

                        override fun onFailed(code: Int) {
                            emitter.onError(Exception("searchMessageHistory code:$code"))
                        }

                        override fun onException(exception: Throwable) {
                            emitter.onError(exception)
                        }
                    })
        }, Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.io())
                .map { queryMsgList ->
                    val iMMessageList = ArrayList<IMMessage>()
                    for (message in queryMsgList) {
                        // Only text messages are kept; every other message type is dropped before
                        // senders are resolved.
                        if (message.msgType == MsgTypeEnum.text) {
                            iMMessageList.add(message)
                        }
                    }
                    iMMessageList
                }
                .map { iMMessageList ->
                    val tsNimMessageList = ArrayList<TSNimMessage>()
                    if (iMMessageList.isNotEmpty()) {
                        for (message in iMMessageList) {
                            // Messages sent by the logged-in user get the current login's user at
                            // once; all other messages start with null user info and are resolved
                            // below.
                            if (AppApplication.getMyUserId().toString() == message.fromAccount) {
                                tsNimMessageList.add(TSNimMessage(message, AppApplication.getmCurrentLoginAuth().user))
                            } else {
                                tsNimMessageList.add(TSNimMessage(message, null))
                            }
                        }
                    }
                    tsNimMessageList
                }
                .flatMap { messages ->
                    val tempList = ArrayList<String>()
                    // Collects the sender account of each message that still lacks user info; when
                    // there are none, the list is emitted without a network call.
                    for (message in messages) {
                        val iMMessage = message.imMessage
                        if (message.userInfo == null) {
                            tempList.add(iMMessage!!.fromAccount)
                        }
                    }
                    if (tempList.isEmpty()) {
                        Observable.just(messages)
                    } else {
                        mUserInfoRepository.getUserInfo(tempList)
                                .map { userInfoBeanList ->
                                    val infoBeanSparseArray = SparseArray<UserInfoBean>()
                                    for (userInfoBean in userInfoBeanList) {
                                        // Keyed by user_id cast to Int, so lookups must parse
                                        // fromAccount the same way.
                                        infoBeanSparseArray.put(userInfoBean.user_id.toInt(), userInfoBean)
                                    }
                                    for (message in messages) {
                                        if (message.userInfo == null) {
                                            try {
                                                // A non-numeric fromAccount throws
                                                // NumberFormatException, which is logged, and the
                                                // local fallback below is tried instead.
                                                message.userInfo = infoBeanSparseArray.get(Integer.parseInt(message.imMessage!!.fromAccount))
                                            } catch (e: NumberFormatException) {
                                                e.printStackTrace()
                                            }

                                        }
                                        if (message.userInfo == null) {
                                            // Fallback to the local user database by account when
                                            // the network response had no match or the account
                                            // could not be parsed.
                                            message.userInfo = mUserInfoRepository.userInfoBeanGreenDaoImpl.getUserInfoByAccount(message.imMessage!!.fromAccount)
                                        }
                                    }
                                    messages
                                }
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 本地搜索所有会话
     *
     * @param searchText 搜索内容
     * @param limit      本次查询的消息数量
     */
    override fun searchAllSession(searchText: String, limit: Int): Observable<List<MsgIndexRecord>> {
        // Runs the blocking Lucene search on whichever thread subscribes, since no scheduler is
        // set here; callers such as completeSessionInfo must move it off the main thread.
        return Observable.create(Action1<Emitter<List<MsgIndexRecord>>> { emitter ->
            val startBlockTime = System.currentTimeMillis()
            val records = NIMClient.getService(LuceneService::class.java)
                    .searchAllSessionBlock(searchText, limit)
            LogUtils.d("search all session : $records")
            LogUtils.d("searchSession time: " + (System.currentTimeMillis() - startBlockTime))
            // Exactly one list is emitted and then the stream completes; an exception thrown by
            // the blocking call is not caught here.
            emitter.onNext(records)
            emitter.onCompleted()

        }, Emitter.BackpressureMode.LATEST)

    }

    /**
     *
     * 本地搜索会话
     * @param searchText 搜索内容
     * @param sessionType 会话类型
     * @param sessionId 会话id  p2p 就是聊天对象的id  群聊是群组id
     * @param anchor 锚点   首次查询传 null ，查看更多时，传入当前会话的最后一条消息
     */
    override fun searchSession(searchText: String, sessionType: SessionTypeEnum, sessionId: String, anchor: MsgIndexRecord?): Observable<List<MsgIndexRecord>> {
        return Observable.create(Action1<Emitter<List<MsgIndexRecord>>> { emitter ->
            val startBlockTime = System.currentTimeMillis()
            val records: List<MsgIndexRecord>
            // With no anchor the first search call is made with no page size; with an anchor the
            // next page of up to 50 records after it is fetched.
            records = if (anchor != null) {
                NIMClient.getService(LuceneService::class.java).searchSessionNextPageBlock(searchText, sessionType, sessionId, anchor, 50)
            } else {
                NIMClient.getService(LuceneService::class.java)
                        .searchSessionBlock(searchText, sessionType, sessionId)
            }
            LogUtils.d("searchSession time: " + (System.currentTimeMillis() - startBlockTime))
            emitter.onNext(records)
            emitter.onCompleted()

        }, Emitter.BackpressureMode.LATEST)
    }
}
