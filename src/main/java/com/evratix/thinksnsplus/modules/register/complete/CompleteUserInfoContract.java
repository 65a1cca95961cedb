package com.evratix.thinksnsplus.modules.register.complete;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface CompleteUserInfoContract {
    interface View extends IBaseView<Presenter> {
        /** The user's avatar is saved: the app goes home. */
        void completeSuccess();
    }

    interface Presenter extends IBasePresenter {
        /** Saves the picked image as the signed-in user's avatar. */
        void uploadAvatar(byte[] image);
    }
}
