/*
 * Fills the injected members of a BaseDynamicListPresenter from three providers. The application
 * and the dynamic repository are set through the shared base-presenter injectors, and the upload
 * repository is assigned directly. Get an instance through create, then call injectMembers on a
 * presenter that has already been constructed.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.base;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseDynamicListPresenter_MembersInjector<V extends BaseDynamicListContract.View<?>> implements MembersInjector<BaseDynamicListPresenter<V>> {
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public final Provider<UpLoadRepository> upLoadRepositoryProvider;

    public BaseDynamicListPresenter_MembersInjector(Provider<Application> mApplicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<UpLoadRepository> upLoadRepositoryProvider) {
        this.applicationProvider = mApplicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.upLoadRepositoryProvider = upLoadRepositoryProvider;
    }

    /**
     * The type parameter lets one injector serve presenters bound to any view subtype.
     */
    public static <V extends BaseDynamicListContract.View<?>> MembersInjector<BaseDynamicListPresenter<V>> create(Provider<Application> mApplicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<UpLoadRepository> upLoadRepositoryProvider) {
        return new BaseDynamicListPresenter_MembersInjector<>(mApplicationProvider, baseDynamicRepositoryProvider, upLoadRepositoryProvider);
    }

    @Override
    public void injectMembers(BaseDynamicListPresenter<V> instance) {
        // A null presenter is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Steps follow the class hierarchy: BasePresenter members first, including its method
        // injection, then AppBasePresenter's repository, then this class's own field.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // get is called on every injection, so whether presenters share one UpLoadRepository
        // depends on the provider passed in.
        instance.mUpLoadRepository = upLoadRepositoryProvider.get();
    }
}
