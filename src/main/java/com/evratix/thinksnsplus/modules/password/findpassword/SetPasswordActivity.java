package com.evratix.thinksnsplus.modules.password.findpassword;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Sets a new password for the phone whose code is proved, both handed over in the extras
 * {@link FindPasswordActivity#BUNDLE_PHONE} and {@link FindPasswordActivity#BUNDLE_VERIFY_CODE}.
 */
public class SetPasswordActivity extends TSActivity<SetPasswordPresenter, SetPasswordFragment> {
    @Override
    public void componentInject() {
        DaggerSetPasswordComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setPresenterModule(new SetPasswordPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public SetPasswordFragment getFragment() {
        SetPasswordFragment fragment = new SetPasswordFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }
}
