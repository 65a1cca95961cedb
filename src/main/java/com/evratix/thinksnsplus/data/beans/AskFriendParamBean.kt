package com.evratix.thinksnsplus.data.beans

/**
 * @Describe 好友申请bean
 */
class AskFriendParamBean {

    /**
     * target : 用户id
     * type : new:新申请, mail:邮箱, qrCode:二维码
     * content : 请求信息
     * remake : 申请人留言
     * look_me : 允许看?
     * look_its : 允许他看 ?
     */

    var target: Long = 0
    var type: String? = null
    var content: String? = null
    var remake: String? = null
    var look_me: Int = 0
    var look_its: Int = 0
    var limit: Int = 0

    /**
     * Intended values for type. The field is a plain String, so any other text is accepted as
     * well.
     */
    companion object {
        const val TYPE_NEW = "new"
        const val TYPE_MAIL = "mail"
        const val TYPE_QR_CODE = "qrCode"
    }
}
