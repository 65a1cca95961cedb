/*
 * Declares the message repository's operations: four return Rx Observables that load conversations
 * or complete them with user and group data, while the group delete and save calls return nothing.
 * Group ids and group lists are nullable; the lists to complete are not.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.data.beans.ChatGroupBean
import com.evratix.thinksnsplus.data.beans.ChatGroupBeanForGroupList
import com.evratix.thinksnsplus.data.beans.ChatItemBean
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV3
import rx.Observable

/**
 * Conversations of the message tab and the chat, completed with user and group info.
 */
interface IBaseMessageV3Repository {
    fun completeEmConversation(list: MutableList<MessageItemBeanV3>): Observable<List<MessageItemBeanV3>>

    fun completeUserInfo(list: MutableList<ChatItemBean>): Observable<MutableList<ChatItemBean>>

    fun getConversationList(user_id: Int): Observable<List<MessageItemBeanV3>>

    fun deleteLocalChatGoup(id: String?)

    fun saveChatGoupForGroupList(groupBeans: MutableList<ChatGroupBeanForGroupList>?)

    fun getGroupInfo(ids: String?): Observable<MutableList<ChatGroupBean>>
}
