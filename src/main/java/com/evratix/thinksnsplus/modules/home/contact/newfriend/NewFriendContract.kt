package com.evratix.thinksnsplus.modules.home.contact.newfriend

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.RequestFriendBean

interface NewFriendContract {
    interface View : ITSListView<RequestFriendBean, Presenter>

    interface Presenter : ITSListPresenter<RequestFriendBean>
}
