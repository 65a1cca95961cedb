/*
 * Fills a newly constructed PasswordLoginPresenter's injected fields from three providers:
 * Application, BaseDynamicRepository and AccountBeanGreenDaoImpl. Fields declared in base classes
 * are set first, through the BasePresenter and AppBasePresenter injectors. The presenter's own
 * mAccountBeanGreenDao is assigned directly last. PasswordLoginPresenter_Factory runs this right
 * after calling the constructor.
 */
package com.evratix.thinksnsplus.modules.newlogin.login;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordLoginPresenter_MembersInjector implements MembersInjector<PasswordLoginPresenter> {

    public final Provider<Application> applicationProvider;
    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    public final Provider<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplProvider;

    public PasswordLoginPresenter_MembersInjector(Provider<Application> applicationProvider,
                                                  Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
                                                  Provider<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.accountBeanGreenDaoImplProvider = accountBeanGreenDaoImplProvider;
    }

    public static MembersInjector<PasswordLoginPresenter> create(Provider<Application> applicationProvider,
                                                                 Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
                                                                 Provider<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplProvider) {
        return new PasswordLoginPresenter_MembersInjector(applicationProvider,
                baseDynamicRepositoryProvider,
                accountBeanGreenDaoImplProvider);
    }

    @Override
    public void injectMembers(PasswordLoginPresenter instance) {
        // A null instance fails here, before any provider's get() is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        // Runs after injectApplication, so the Application field is already set when it runs.
        BasePresenter_MembersInjector.injectMethods(instance);
        // Fills the repository field declared in AppBasePresenter, which the presenter inherits.
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // get() is called once per injection, so each presenter holds whatever object the provider
        // returned at that moment.
        instance.mAccountBeanGreenDao = accountBeanGreenDaoImplProvider.get();
    }
}
