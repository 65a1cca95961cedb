package com.evratix.thinksnsplus.modules.password.findpassword;

/**
 * Setting the new password once the phone and its code are known: the find-password screen's view and presenter.
 */
public interface SetPasswordContract {
    interface View extends FindPasswordContract.View {
    }

    interface Presenter extends FindPasswordContract.Presenter {
    }
}
