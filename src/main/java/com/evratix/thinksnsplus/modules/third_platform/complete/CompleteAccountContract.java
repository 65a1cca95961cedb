package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface CompleteAccountContract {
    interface View extends IBaseView<Presenter> {
        /** The account is made, bound and signed in. */
        void completeSuccess();
    }

    interface Presenter extends IBasePresenter {
        /** Checks the name, then makes the account for the third-party identity and signs it in. */
        void completeAccount(String provider, String accessToken, String name);
    }
}
