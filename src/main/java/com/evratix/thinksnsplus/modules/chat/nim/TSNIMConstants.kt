/*
 * Holds intent extra keys describing a chat's peer, the JSON keys that
 * TSNIMMessageUtils.parseCustomNotification reads, and numeric type and status codes.
 */
package com.evratix.thinksnsplus.modules.chat.nim

object TSNIMConstants{
    /**
     * 会话的对方 id
     */
    const val EXTRA_CHAT_ID: String = "extra_chat_id"
    /**
     * 会话的对方 名字
     */
    const val EXTRA_CHAT_SEARCH_DISPLAY_NAME: String = "extra_chat_search_display_name"
    /**
     * 会话的对方 头像地址
     */
    const val EXTRA_CHAT_SEARCH_FACE_URL: String = "extra_chat_search_face_url"
    /**
     * 会话的对方 会话类型
     */
    const val EXTRA_CHAT_TYPE: String = "extra_chat_type"

    /**
     * Read as an integer when parsed; a missing or non-numeric value becomes -1.
     */
    const val ID_KEY = "id"

    const val FROM_KEY = "from"

    const val TARGET_KEY = "target"

    const val TYPE_1 = 1

    const val TYPE_3 = 3

    const val TYPE_11 = 11

    const val TYPE_10 = 10

    const val STATUS_1 = 1

    const val STATUS_2 = 2

    const val STATUS_3 = 3

    const val STATUS_4 = 4
}
