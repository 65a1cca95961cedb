/*
 * Injects an area list activity by passing the presenter provider to the base activity injector,
 * which sets the activity's presenter from it.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.location.area;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaListActivity_MembersInjector implements MembersInjector<AreaListActivity> {
  public final Provider<AreaListPresenter> presenterProvider;

  public AreaListActivity_MembersInjector(Provider<AreaListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AreaListActivity> create(Provider<AreaListPresenter> presenterProvider) {
    return new AreaListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AreaListActivity instance) {
    // A null instance is rejected here before any provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
