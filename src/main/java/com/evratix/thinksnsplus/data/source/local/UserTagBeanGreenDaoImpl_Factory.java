/*
 * A Dagger factory for UserTagBeanGreenDaoImpl. Each get creates a new store and injects its
 * members, and nothing is cached between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new UserTagBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class UserTagBeanGreenDaoImpl_Factory implements Factory<UserTagBeanGreenDaoImpl> {
  /**
   * Runs once per instance, after construction.
   */
  public final MembersInjector<UserTagBeanGreenDaoImpl> membersInjector;

  /**
   * Asked for the Application on every get.
   */
  public final Provider<Application> applicationProvider;

  public UserTagBeanGreenDaoImpl_Factory(
      MembersInjector<UserTagBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Injected members do not exist yet while the constructor runs.
   */
  @Override
  public UserTagBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new UserTagBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * A static counterpart of the constructor.
   */
  public static Factory<UserTagBeanGreenDaoImpl> create(
      MembersInjector<UserTagBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new UserTagBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
