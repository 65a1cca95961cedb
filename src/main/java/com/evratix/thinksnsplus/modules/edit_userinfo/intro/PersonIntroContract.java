package com.evratix.thinksnsplus.modules.edit_userinfo.intro;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;

/**
 * Editing the signed-in user's name, sex or intro.
 */
public interface PersonIntroContract {
    interface View extends IBaseView<Presenter> {
        /** The change was saved (success) or refused, with the reason. */
        void setChangeUserInfoState(boolean success, String message);
    }

    interface Presenter extends IBasePresenter {
        void changeUserInfo(UpdateUserInfoTaskParams params);

        /** True when the name breaks a rule; the view is shown why. */
        boolean checkUserName(String userName);

        void addRemark(String remarkName, long userId);
    }
}
