/*
 * Builds a DynamicListPresenter in two steps. It calls the constructor with the view and the draft
 * DAO, then runs the members injector on the result. Constructor arguments therefore exist before
 * the injected fields are set.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.base;

import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicListPresenter_Factory implements Factory<DynamicListPresenter> {
  public final MembersInjector<DynamicListPresenter> membersInjector;

  public final Provider<BaseDynamicListContract.View<?>> viewProvider;

  public final Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider;

  public DynamicListPresenter_Factory(
      MembersInjector<DynamicListPresenter> membersInjector,
      Provider<BaseDynamicListContract.View<?>> viewProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.sendDynamicDataBeanProvider = sendDynamicDataBeanProvider;
  }

  @Override
  public DynamicListPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new DynamicListPresenter(viewProvider.get(), sendDynamicDataBeanProvider.get()));
  }

  public static Factory<DynamicListPresenter> create(
      MembersInjector<DynamicListPresenter> membersInjector,
      Provider<BaseDynamicListContract.View<?>> viewProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider) {
    return new DynamicListPresenter_Factory(
        membersInjector, viewProvider, sendDynamicDataBeanProvider);
  }
}
