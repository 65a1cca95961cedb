/*
 * Sets SystemRepository's two field-injected advert DAOs from their providers; the factory runs it
 * right after constructing each repository.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SystemRepository_MembersInjector implements MembersInjector<SystemRepository> {
    private final Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoProvider;
    private final Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoProvider;

    public SystemRepository_MembersInjector(Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoProvider, Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoProvider) {
        this.allAdvertListBeanGreenDaoProvider = allAdvertListBeanGreenDaoProvider;
        this.realAdvertListBeanGreenDaoProvider = realAdvertListBeanGreenDaoProvider;
    }

    public static MembersInjector<SystemRepository> create(Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoProvider, Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoProvider) {
        return new SystemRepository_MembersInjector(allAdvertListBeanGreenDaoProvider, realAdvertListBeanGreenDaoProvider);
    }

    @Override
    public void injectMembers(SystemRepository instance) {
        // A null instance fails at once with a NullPointerException, before either field is
        // assigned.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks both providers again, so what the fields receive depends on each
        // provider's scoping; any value already in a field is overwritten.
        instance.mAllAdvertListBeanGreenDao = allAdvertListBeanGreenDaoProvider.get();
        instance.mRealAdvertListBeanGreenDao = realAdvertListBeanGreenDaoProvider.get();
    }
}
