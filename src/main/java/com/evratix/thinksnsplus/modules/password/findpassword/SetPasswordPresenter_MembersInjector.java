/*
 * Fills an already constructed SetPasswordPresenter from three providers: the Application and
 * method injection of the base presenter, the dynamic repository of AppBasePresenter, and the
 * password repository. The steps run from the base class down, so base setup is done before the
 * subclass's repository is assigned.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.PasswordRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SetPasswordPresenter_MembersInjector implements MembersInjector<SetPasswordPresenter> {
    /**
     * Each provider is kept, not its value; values are taken only when injectMembers runs.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    private final Provider<PasswordRepository> passwordRepositoryProvider;

    public SetPasswordPresenter_MembersInjector(Provider<Application> applicationProvider,
                                               Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
                                               Provider<PasswordRepository> passwordRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.passwordRepositoryProvider = passwordRepositoryProvider;
    }

    public static MembersInjector<SetPasswordPresenter> create(Provider<Application> applicationProvider,
                                                               Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
                                                               Provider<PasswordRepository> passwordRepositoryProvider) {
        return new SetPasswordPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider,
                passwordRepositoryProvider);
    }

    @Override
    public void injectMembers(SetPasswordPresenter instance) {
        // Rejects null before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Receives the provider itself, the same form MarkdownActivity passes as a method
        // reference.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // Assigned straight to the package-private field inherited from FindPasswordPresenter,
        // which this class can reach only because it sits in the same package; get is called once
        // for each injected instance.
        instance.mPasswordRepository = passwordRepositoryProvider.get();
    }
}
