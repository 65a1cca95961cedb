/*
 * Hosts ChangePasswordFragment and builds its presenter by hand, without a Dagger component. The
 * presenter is made on the container fragment, and the base injector supplies the Application and
 * runs its method injection. Then the password repository is attached over the app's
 * ServiceManager.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.PasswordRepository;

public class ChangePasswordActivity extends TSActivity<ChangePasswordPresenter, ChangePasswordFragment> {
    @Override
    public ChangePasswordFragment getFragment() {
        return new ChangePasswordFragment();
    }

    @Override
    public void componentInject() {
        mPresenter = new ChangePasswordPresenter(mContanierFragment);
        BasePresenter_MembersInjector.injectApplication(mPresenter, this::getApplication);
        BasePresenter_MembersInjector.injectMethods(mPresenter);
        mPresenter.passwordRepository = new PasswordRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
    }
}
