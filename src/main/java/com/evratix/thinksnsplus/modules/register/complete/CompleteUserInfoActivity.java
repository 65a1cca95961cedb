/*
 * Hosts the profile-completion fragment and builds its presenter by hand, with the fragment as the
 * view and the application supplied lazily through a method reference; no other base members are
 * injected here.
 */
package com.evratix.thinksnsplus.modules.register.complete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter_MembersInjector;

/**
 * Completes a new user's profile; its extras ("bundle_user_auth") come from the sign-in screens.
 */
public class CompleteUserInfoActivity extends TSActivity<CompleteUserInfoPresenter, CompleteUserInfoFragment> {

    public static void start(Context context, Bundle bundle) {
        // The caller's bundle becomes the intent extras unchanged, so every key it holds is passed
        // straight through.
        context.startActivity(new Intent(context, CompleteUserInfoActivity.class).putExtras(bundle));
    }

    @Override
    public CompleteUserInfoFragment getFragment() {
        return new CompleteUserInfoFragment();
    }

    @Override
    public void componentInject() {
        mPresenter = new CompleteUserInfoPresenter(mContanierFragment);
        BasePresenter_MembersInjector.injectApplication(mPresenter, this::getApplication);
        BasePresenter_MembersInjector.injectMethods(mPresenter);
    }
}
