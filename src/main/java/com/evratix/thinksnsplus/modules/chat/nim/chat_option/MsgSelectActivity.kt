/*
 * Hosts MsgSelectFragment and hands it the launching intent's extras unchanged; componentInject is
 * empty, so no presenter is injected here.
 */
package com.evratix.thinksnsplus.modules.chat.nim.chat_option

import com.evratix.baseproject.base.TSActivity
import com.evratix.common.mvp.BasePresenter

class MsgSelectActivity : TSActivity<BasePresenter<*>, MsgSelectFragment>() {

    override fun componentInject() {

    }

    override fun getFragment(): MsgSelectFragment {
        return MsgSelectFragment.newInstance(intent.extras)
    }

}
