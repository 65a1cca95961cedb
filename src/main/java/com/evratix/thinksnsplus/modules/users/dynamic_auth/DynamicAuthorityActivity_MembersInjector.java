/*
 * Gives a DynamicAuthorityActivity its presenter. injectMembers rejects a null activity, then
 * passes the stored presenter provider, still unresolved, to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.users.dynamic_auth;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicAuthorityActivity_MembersInjector
    implements MembersInjector<DynamicAuthorityActivity> {
  public final Provider<DynamicAuthorityPresenter> presenterProvider;

  public DynamicAuthorityActivity_MembersInjector(
      Provider<DynamicAuthorityPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DynamicAuthorityActivity> create(
      Provider<DynamicAuthorityPresenter> presenterProvider) {
    return new DynamicAuthorityActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DynamicAuthorityActivity instance) {
    // A null activity throws NullPointerException here, before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
