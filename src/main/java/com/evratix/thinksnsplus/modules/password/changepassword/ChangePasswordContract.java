/*
 * Pairs a view with no calls of its own and a presenter that takes the old password, the new one
 * and its repeat.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface ChangePasswordContract {
    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
        void changePassword(String oldPassword, String newPassword, String sureNewPassword);
    }
}
