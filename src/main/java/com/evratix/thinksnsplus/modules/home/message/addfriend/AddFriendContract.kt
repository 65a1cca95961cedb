/*
 * Pairs the add-friend view and presenter types; neither adds members to its base interface.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend

import com.evratix.common.mvp.i.IBasePresenter
import com.evratix.common.mvp.i.IBaseView

interface AddFriendContract {

    interface View : IBaseView<Presenter> {

    }

    interface Presenter : IBasePresenter
}
