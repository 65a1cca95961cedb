/*
 * Sets a DynamicListFragment's presenter field from a provider when the fragment is injected. A
 * null fragment is rejected before the provider is touched.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicListFragment_MembersInjector implements MembersInjector<DynamicListFragment> {
    public final Provider<DynamicListPresenter> presenterProvider;

    public DynamicListFragment_MembersInjector(Provider<DynamicListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * The provider passed in decides whether fragments share a presenter; the component passes one
     * wrapped in DoubleCheck.
     */
    public static MembersInjector<DynamicListFragment> create(Provider<DynamicListPresenter> presenterProvider) {
        return new DynamicListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DynamicListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // 这行代码会通过 DI 容器自动获取 DynamicListPresenter 并注入到 Fragment 中
        instance.mPresenter = presenterProvider.get();
    }
}
