package com.evratix.thinksnsplus.modules.password.findpassword;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface FindPasswordContract {
    interface View extends IBaseView<Presenter> {
        /** While a code is being sent the send button waits. */
        void setSendingCode(boolean sending);

        /** The new password is saved: back to signing in. */
        void findPasswordSuccess();
    }

    interface Presenter extends IBasePresenter {
        void getVertifyCode(String phone);

        void findPassword(String phone, String vertifyCode, String password);
    }
}
