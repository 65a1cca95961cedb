/*
 * Gives a UsersInformationActivity its presenter. injectMembers rejects a null activity, then
 * passes the stored presenter provider, still unresolved, to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.users.info;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersInformationActivity_MembersInjector
    implements MembersInjector<UsersInformationActivity> {
  public final Provider<UsersInformationPresenter> presenterProvider;

  public UsersInformationActivity_MembersInjector(
      Provider<UsersInformationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UsersInformationActivity> create(
      Provider<UsersInformationPresenter> presenterProvider) {
    return new UsersInformationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UsersInformationActivity instance) {
    // A null activity throws NullPointerException here, before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
