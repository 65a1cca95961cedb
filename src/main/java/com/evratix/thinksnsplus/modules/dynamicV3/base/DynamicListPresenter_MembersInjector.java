/*
 * Fills the injected fields of a DynamicListPresenter after it has been constructed. The
 * application and the dynamic repository go through the shared base-presenter injectors, and the
 * upload repository is assigned directly. DynamicListPresenter_Factory calls it right after the
 * constructor, so the constructor itself cannot rely on these fields.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.base;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicListPresenter_MembersInjector implements MembersInjector<DynamicListPresenter> {
    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public final Provider<UpLoadRepository> upLoadRepositoryProvider;

    public DynamicListPresenter_MembersInjector(Provider<Application> mApplicationProvider, Provider<BaseDynamicRepository>
            baseDynamicRepositoryProvider, Provider<UpLoadRepository> upLoadRepositoryProvider) {
        this.applicationProvider = mApplicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.upLoadRepositoryProvider = upLoadRepositoryProvider;
    }

    public static MembersInjector<DynamicListPresenter> create(Provider<Application> mApplicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<UpLoadRepository> upLoadRepositoryProvider) {
        return new DynamicListPresenter_MembersInjector(mApplicationProvider, baseDynamicRepositoryProvider, upLoadRepositoryProvider);
    }

    /**
     * Throws before injecting anything if the presenter is null. Otherwise it fills the base
     * classes' members before this class's own field.
     */
    @Override
    public void injectMembers(DynamicListPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        BasePresenter_MembersInjector.injectMethods(instance);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // Asks the provider on every injection. The component supplies a provider that is not
        // wrapped in DoubleCheck.
        instance.mUpLoadRepository = upLoadRepositoryProvider.get();
    }
}
