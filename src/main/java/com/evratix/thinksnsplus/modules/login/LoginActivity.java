/*
 * Hosts LoginFragment and, in componentInject, builds DaggerLoginComponent with the app component
 * and a module wrapping that fragment as the view, then injects the presenter.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The login screen with third-party sign-in and "look around".
 */
public class LoginActivity extends TSActivity<LoginPresenter, LoginFragment> {
    @Override
    public void componentInject() {
        // mContanierFragment is the fragment from getFragment, which must already exist because it
        // becomes the presenter's view.
        DaggerLoginComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .loginPresenterModule(new LoginPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public LoginFragment getFragment() {
        return new LoginFragment();
    }
}
