/*
 * Dagger-style members injector that sets KownledgeContainerViewPagerFragment's repository field
 * from a provider. create wraps the provider, and injectMembers assigns the field each time it is
 * called.
 */
package com.evratix.thinksnsplus.modules.kownledge.container;

import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownledgeContainerViewPagerFragment_MembersInjector implements MembersInjector<KownledgeContainerViewPagerFragment> {
    private final Provider<KownledgeRepository> mKownledgeRepositoryProvider;

    public KownledgeContainerViewPagerFragment_MembersInjector(Provider<KownledgeRepository> mKownledgeRepositoryProvider) {
        this.mKownledgeRepositoryProvider = mKownledgeRepositoryProvider;
    }

    public static MembersInjector<KownledgeContainerViewPagerFragment> create(Provider<KownledgeRepository> mKownledgeRepositoryProvider) {
        return new KownledgeContainerViewPagerFragment_MembersInjector(mKownledgeRepositoryProvider);
    }

    @Override
    public void injectMembers(KownledgeContainerViewPagerFragment instance) {
        // A null target fails fast with a clear message instead of a bare field-access error.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked anew on every call, so whether fragments share one repository
        // depends on how that provider is bound.
        instance.mKownledgeRepository = mKownledgeRepositoryProvider.get();
    }
}
