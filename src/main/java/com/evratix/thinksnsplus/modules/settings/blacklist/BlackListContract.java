package com.evratix.thinksnsplus.modules.settings.blacklist;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

public interface BlackListContract {
    interface View extends ITSListView<UserInfoBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
        /** Takes the user listed at this position off the blacklist. */
        void removeBlackList(int position);
    }
}
