/*
 * Reuses FindPasswordPresenter's checks and requests unchanged, typed to the set-password view.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

public class SetPasswordPresenter extends FindPasswordPresenter implements SetPasswordContract.Presenter {
    public SetPasswordPresenter(SetPasswordContract.View rootView) {
        super(rootView);
    }
}
