/*
 * Injects a GoodsDetailFragment's AllAdvertListBeanGreenDaoImpl field. The injector keeps the
 * Provider passed to create or the constructor and reads it once per injectMembers call.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail;

import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailFragment_MembersInjector implements MembersInjector<GoodsDetailFragment> {
    private final Provider<AllAdvertListBeanGreenDaoImpl> mAllAdvertListBeanGreenDaoProvider;

    public GoodsDetailFragment_MembersInjector(Provider<AllAdvertListBeanGreenDaoImpl> mAllAdvertListBeanGreenDaoProvider) {
        this.mAllAdvertListBeanGreenDaoProvider = mAllAdvertListBeanGreenDaoProvider;
    }

    public static MembersInjector<GoodsDetailFragment> create(Provider<AllAdvertListBeanGreenDaoImpl> mAllAdvertListBeanGreenDaoProvider) {
        return new GoodsDetailFragment_MembersInjector(mAllAdvertListBeanGreenDaoProvider);
    }

    @Override
    public void injectMembers(GoodsDetailFragment instance) {
        // A null fragment is refused with NullPointerException. For any other fragment the field
        // is overwritten with the provider's current value, so injecting twice replaces the
        // earlier DAO reference.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mAllAdvertListBeanGreenDao = mAllAdvertListBeanGreenDaoProvider.get();
    }
}
