/*
 * Injects the more-info activity's presenter by forwarding the presenter provider to the base
 * activity's injection helper.
 */
package com.evratix.thinksnsplus.modules.users.info.moreinfo;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserMoreInfoActivity_MembersInjector implements MembersInjector<UserMoreInfoActivity> {
  public final Provider<UserMoreInfoPresenter> presenterProvider;

  public UserMoreInfoActivity_MembersInjector(
      Provider<UserMoreInfoPresenter> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserMoreInfoActivity> create(
      Provider<UserMoreInfoPresenter> presenterProvider) {
    return new UserMoreInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserMoreInfoActivity instance) {

    // Fails fast on a null activity before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // The provider itself is passed, not a presenter, so the helper decides when get(), and
    // therefore presenter construction, happens.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
