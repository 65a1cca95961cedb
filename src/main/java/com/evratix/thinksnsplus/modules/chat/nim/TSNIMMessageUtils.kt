/*
 * Sends chat content through the NIM MsgService to a set of recipients. A recipient is a
 * MessageItemBeanV3 that carries either a group or a user. Business cards and forwarded messages
 * are addressed per recipient and may be followed by an optional plain-text note in the same
 * session. The object also turns a custom-notification JSON string into a map with fixed keys and
 * defaults. It can store a tip message only on the device, without unread count or push. The
 * builders createBusinessCardMessage and createForwardMessage are shared by the send methods and
 * can be called directly.
 */
package com.evratix.thinksnsplus.modules.chat.nim

import android.text.TextUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV3
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.chat.nim.TSNIMConstants.FROM_KEY
import com.evratix.thinksnsplus.modules.chat.nim.TSNIMConstants.ID_KEY
import com.evratix.thinksnsplus.modules.chat.nim.TSNIMConstants.TARGET_KEY
import com.evratix.thinksnsplus.modules.chat.nim.extensions.BusinessCardAttachment
import org.json.JSONObject
import kotlin.jvm.JvmStatic

/**
 * V3 版本统一的信息发送处理
 */
object TSNIMMessageUtils {


    /**
     * @param userCard 要发送的 物体对象信息
     * @param psText 文本信息
     * @param sendObject 要发送的 对象信息
     */
    @JvmStatic
    fun sendBusinessCard(userCard: UserInfoBean, sendObject: ArrayList<MessageItemBeanV3>, psText: String) {
        // 剔除不是正常的 对象
        val sends = sendObject.filter { it.chatGroupBean != null || it.userInfo != null }
        sends.forEach {
            val message = when {
                // A recipient with both a group and a user goes to the group, because that branch
                // is tested first. After the filter, the else branch cannot be reached.
                it.chatGroupBean != null -> createBusinessCardMessage(it.chatGroupBean!!.id, SessionTypeEnum.Team, userCard)
                it.userInfo != null -> createBusinessCardMessage(it.userInfo!!.user_id.toString(), SessionTypeEnum.P2P, userCard)
                else -> null
            }
            if (message != null) {
                // The false argument sends this as a new message rather than a resend.
                NIMClient.getService(MsgService::class.java).sendMessage(message, false)
                // The note follows the card in the same session, so each recipient gets the card,
                // then the text. An empty psText sends only the card.
                if (!TextUtils.isEmpty(psText)) {
                    val textMessage = MessageBuilder.createTextMessage(message.sessionId, message.sessionType, psText)
                    NIMClient.getService(MsgService::class.java).sendMessage(textMessage, false)
                }
            }
        }
    }

    /**
     * @param messages 要转发的 消息
     * @param psText 文本信息
     * @param sendObject 要发送的 对象信息
     */
    @JvmStatic
    fun forwardMessages(messages: List<IMMessage>, sendObject: ArrayList<MessageItemBeanV3>, psText: String) {
        // 剔除不是正常的 对象
        val sends = sendObject.filter { it.chatGroupBean != null || it.userInfo != null }
        sends.forEach {
            val target = when {
                it.chatGroupBean != null -> Pair(it.chatGroupBean!!.id, SessionTypeEnum.Team)
                it.userInfo != null -> Pair(it.userInfo!!.user_id.toString(), SessionTypeEnum.P2P)
                else -> null
            }
            if (target != null) {
                // Every message goes to one target in list order before the note. An empty list
                // still sends the note when psText is non-empty.
                messages.forEach {
                    val forwardMessage = createForwardMessage(target.first, target.second, it)
                    NIMClient.getService(MsgService::class.java).sendMessage(forwardMessage, false)
                }
                if (!TextUtils.isEmpty(psText)) {
                    val textMessage = MessageBuilder.createTextMessage(target.first, target.second, psText)
                    NIMClient.getService(MsgService::class.java).sendMessage(textMessage, false)
                }
            }
        }
    }

    /**
     * 解析出来 系统通知的内容
     */
    @JvmStatic
    fun parseCustomNotification(json: String?): Map<String, Any>? {
        LogUtils.d("parseCustomNotification  json: $json")
        // Null and empty input both return null before any parsing.
        if (json == null || json.isEmpty()) {
            return null
        }
        // Malformed JSON makes the outer catch return null. A key that is missing or of the wrong
        // type falls back to a default instead: {"from":"a"} gives id=-1, from="a", target="".
        return try {
            val obj = JSONObject(json)
            val map = HashMap<String, Any>()
            try {
                map.put(ID_KEY, obj.getInt(ID_KEY))
            } catch (e: Exception) {
                map.put(ID_KEY, -1)
            }
            try {
                map.put(FROM_KEY, obj.getString(FROM_KEY))
            } catch (e: Exception) {
                map.put(FROM_KEY, "")
            }
            try {
                map.put(TARGET_KEY, obj.getString(TARGET_KEY))
            } catch (e: Exception) {
                map.put(TARGET_KEY, "")
            }
            map
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    }

    @JvmStatic
    fun sendTipMessage(message: IMMessage, tipContent: String) {
        // The tip is placed in the same session as the given message.
        val tip = MessageBuilder.createTipMessage(message.sessionId, message.sessionType)
        tip.content = tipContent
        // Marked success so it is not shown as pending. Unread count and push are turned off so
        // the tip adds neither a badge nor a notification.
        tip.status = MsgStatusEnum.success
        val config = CustomMessageConfig()
        config.enableUnreadCount = false
        config.enablePush = false
        tip.config = config
        // 只存本地
        NIMClient.getService(MsgService::class.java).saveMessageToLocal(tip, true)
    }

    /**
     * 创建名片消息
     *
     * @param userInfo 被分享人信息
     */
    @JvmStatic
    fun createBusinessCardMessage(sessionId: String, sessionType: SessionTypeEnum, userInfo: UserInfoBean): IMMessage {
        val attachment = BusinessCardAttachment()
        attachment.setUserId(userInfo.user_id.toString())
        // Passing through Long turns the current user id into a plain decimal string.
        attachment.setFromAccount(AppApplication.getMyUserId().toLong().toString())
        attachment.setTargetAccount(sessionId)
        // Target type is 1 for one-to-one sessions and 2 for every other session type, including
        // Team.
        attachment.setTargetType(if (sessionType == SessionTypeEnum.P2P) 1 else 2)
        // "[名片]" is passed as the content text alongside the card attachment, with a default
        // CustomMessageConfig.
        val message = MessageBuilder.createCustomMessage(sessionId, sessionType, "[名片]", attachment, CustomMessageConfig())
        return message;
    }

    @JvmStatic
    fun createForwardMessage(sessionId: String, sessionType: SessionTypeEnum, message: IMMessage): IMMessage {
        // Builds a copy of the given message addressed to another session, leaving the source
        // message as the caller passed it.
        val forwardMessage = MessageBuilder.createForwardMessage(message, sessionId, sessionType)
        return forwardMessage;
    }

}
