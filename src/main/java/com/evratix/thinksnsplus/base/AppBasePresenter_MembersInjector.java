package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates: the presenters' injectors set AppBasePresenter's feed repository through it.
 */
public final class AppBasePresenter_MembersInjector {
    private AppBasePresenter_MembersInjector() {
    }

    public static void injectBaseDynamicRepository(AppBasePresenter<?> instance,
                                                   Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
        instance.dynamicRepository = baseDynamicRepositoryProvider.get();
    }
}
