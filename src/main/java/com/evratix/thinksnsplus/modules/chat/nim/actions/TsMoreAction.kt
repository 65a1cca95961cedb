/*
 * A chat panel action that passes its fixed type number to an optional listener on click; the
 * listener can be replaced after construction.
 */
package com.evratix.thinksnsplus.modules.chat.nim.actions

import com.netease.nim.uikit.business.session.actions.BaseAction

class TsMoreAction
/**
 * 构造函数传入名字、图标、点击事件
 */
(iconResId: Int, titleId: Int, val type: Int, onActionClickListener: ((Int) -> Unit)? = null) : BaseAction(iconResId, titleId) {
    var onActionClickListener: ((Int) -> Unit)? = onActionClickListener

    override fun onClick() {
        onActionClickListener?.invoke(type)
    }

}
