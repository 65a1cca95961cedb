/*
 * Fills a newly constructed VCLoginPresenter's injected fields from two providers: Application and
 * BaseDynamicRepository. Every assignment is delegated to the base-class injectors,
 * BasePresenter_MembersInjector and AppBasePresenter_MembersInjector. Unlike the PasswordLogin
 * injector, it sets no DAO field. VCLoginPresenter_Factory runs it right after the constructor.
 */
package com.evratix.thinksnsplus.modules.newlogin.login;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VCLoginPresenter_MembersInjector implements
        MembersInjector<VCLoginPresenter> {
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public VCLoginPresenter_MembersInjector(
            Provider<Application> applicationProvider, Provider<BaseDynamicRepository>
                                                                       baseDynamicRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    }

    public static MembersInjector<VCLoginPresenter> create(
            Provider<Application> applicationProvider, Provider<BaseDynamicRepository>
                                                                   baseDynamicRepositoryProvider) {
        return new VCLoginPresenter_MembersInjector(applicationProvider,
                baseDynamicRepositoryProvider);
    }

    @Override
    public void injectMembers(VCLoginPresenter instance) {
        // Fails fast on null before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Order matters here: the Application field is set before injectMethods runs, so it is
        // already in place when injectMethods executes.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        // Sets the repository field declared in AppBasePresenter, reading a new value from the
        // provider for this presenter.
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    }
}
