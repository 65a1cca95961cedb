/*
 * Hosts the find-password screen: getFragment supplies the fragment, and componentInject builds
 * the find-password component from the app-wide component and a presenter module around that
 * fragment, then injects the presenter here.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * @Describe 找回密码 Activit
 */
public class FindPasswordActivity extends TSActivity<FindPasswordPresenter, FindPasswordFragment> {
    /**
     * 手机号
     */
    public static final String BUNDLE_PHONE = "bundle_phone";
    /**
     * 验证码
     */
    public static final String BUNDLE_VERIFY_CODE = "bundle_verify_code";

    @Override
    public void componentInject() {
        // The presenter module gets the fragment held in mContanierFragment at this moment, and
        // that fragment becomes the presenter's view.
        DaggerFindPasswordComponent
                .builder().setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setPresenterModule(new FindPasswordPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public FindPasswordFragment getFragment() {
        // 找回密码
        return FindPasswordFragment.newInstance();
    }
}
