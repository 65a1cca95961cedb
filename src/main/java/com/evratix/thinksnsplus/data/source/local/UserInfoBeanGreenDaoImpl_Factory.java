/*
 * Lets a component obtain UserInfoBeanGreenDaoImpl. Every get builds another store from the
 * provider's Application and injects its members, so identical calls return separate objects.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UserInfoBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class UserInfoBeanGreenDaoImpl_Factory implements Factory<UserInfoBeanGreenDaoImpl> {
  /**
   * Used on each new instance after construction.
   */
  public final MembersInjector<UserInfoBeanGreenDaoImpl> membersInjector;

  /**
   * Only consulted inside get.
   */
  public final Provider<Application> applicationProvider;

  public UserInfoBeanGreenDaoImpl_Factory(
      MembersInjector<UserInfoBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The order is construct, then inject, so injected fields are unset in the constructor.
   */
  @Override
  public UserInfoBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new UserInfoBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Equivalent to new.
   */
  public static Factory<UserInfoBeanGreenDaoImpl> create(
      MembersInjector<UserInfoBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new UserInfoBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
