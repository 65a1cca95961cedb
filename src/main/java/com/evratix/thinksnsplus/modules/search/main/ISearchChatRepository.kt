package com.evratix.thinksnsplus.modules.search.main

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.search.model.MsgIndexRecord
import com.netease.nimlib.sdk.team.model.Team
import com.evratix.thinksnsplus.data.beans.SearchChatResult
import com.evratix.thinksnsplus.data.beans.TSNimMessage
import com.evratix.thinksnsplus.modules.dynamic.IDynamicReppsitory
import rx.Observable

/**
 * Searches for chat content, returning rx Observables. searchAllSession takes -1 as its limit when
 * the caller omits it, as SearchAllSessionRecordPresenter does. searchSession accepts a null
 * anchor, while searchMessageList requires a non-null one. Implementations must also supply the
 * members of IDynamicReppsitory.
 */
interface ISearchChatRepository : IDynamicReppsitory {
    /**
     * 全局搜索
     *
     * @param searchText
     * @return
     */
    fun searchMainAction(searchText: String): Observable<SearchChatResult>

    /**
     * description: 搜索消息记录
     *
     * @param keyword
     * @param fromAccounts 消息发送者的account
     * @param anchor        从何开始
     * @param limit         搜索结果的最大条数限制
     * @return
     */
    fun searchMessageList(keyword: String, fromAccounts: List<String>, anchor: IMMessage, limit: Int): Observable<ArrayList<TSNimMessage>>

    /**
     * description: 检索会话列表，包括：会话中包含搜索词，或者会话名含有搜索词，则会在结果中
     *
     * @param searchText
     * @param limit
     * @return
     */
    fun searchAllSession(searchText: String, limit: Int = -1): Observable<List<MsgIndexRecord>>

    /**
     * description: 检索会话列表，包括：会话中包含搜索词，或者会话名含有搜索词，则会在结果中
     *
     * @param searchText
     * @param sessionType 会话类型，只在此类会话中搜索
     * @param sessionId
     * @param anchor
     * @return
     */
    fun searchSession(searchText: String, sessionType: SessionTypeEnum, sessionId: String, anchor: MsgIndexRecord?): Observable<List<MsgIndexRecord>>


    /**
     * 通过用户名和备注名获取联系人和群
     *
     * @param type
     * @param searchText
     * @param state
     * @param all
     * @return
     */
    fun searchContactAndGroup(type: String, searchText: String, state: Int, all: String): Observable<SearchChatResult>

    /**
     * description: 搜索群
     *
     * @param searchText
     * @return
     */
    fun searchGroup(searchText: String): Observable<List<Team>>

}
