package com.evratix.thinksnsplus.modules.chat.teamavchat.selectmember;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

public interface SelectMemberContract {
    interface View extends ITSListView<UserInfoBean, Presenter> {
        /** The team whose members are listed; otherwise the one user left out of the friends listed. */
        String getTeamId();

        boolean isSingle();

        void setSingle(boolean single);

        /** Everyone listed, once loaded (for the selected strip). */
        void onSelectedResponseSuccess(List<UserInfoBean> data);
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
        void searchList(String keyword);
    }
}
