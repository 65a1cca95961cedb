/*
 * Sets the ShopRepository field of a GoodsContainerViewPagerFragment from a stored Provider.
 * create and the constructor only capture that provider, and injectMembers does the assignment
 * each time it is called.
 */
package com.evratix.thinksnsplus.modules.shop.goods.container;

import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsContainerViewPagerFragment_MembersInjector implements MembersInjector<GoodsContainerViewPagerFragment> {
    private final Provider<ShopRepository> mShopRepositoryProvider;

    public GoodsContainerViewPagerFragment_MembersInjector(Provider<ShopRepository> mShopRepositoryProvider) {
        this.mShopRepositoryProvider = mShopRepositoryProvider;
    }

    public static MembersInjector<GoodsContainerViewPagerFragment> create(Provider<ShopRepository> mShopRepositoryProvider) {
        return new GoodsContainerViewPagerFragment_MembersInjector(mShopRepositoryProvider);
    }

    @Override
    public void injectMembers(GoodsContainerViewPagerFragment instance) {
        // A null fragment raises NullPointerException; otherwise mShopRepository gets a fresh
        // get() from the provider on every call.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mShopRepository = mShopRepositoryProvider.get();
    }
}
