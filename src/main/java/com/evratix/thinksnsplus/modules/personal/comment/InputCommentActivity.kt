/*
 * Hosts InputCommentFragment as its single screen, with no presenter injection.
 */
package com.evratix.thinksnsplus.modules.personal.comment

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppBasePresenter

class InputCommentActivity : TSActivity<AppBasePresenter<*>, InputCommentFragment>() {
    /**
     * Left empty, so no Dagger component is built for this screen.
     */
    override fun componentInject() {

    }

    override fun getFragment(): InputCommentFragment {
        return InputCommentFragment()
    }


}
