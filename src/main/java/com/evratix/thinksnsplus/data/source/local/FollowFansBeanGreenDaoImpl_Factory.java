/*
 * A Dagger factory that a component holds once and calls for each FollowFansBeanGreenDaoImpl it
 * needs. Nothing is cached, so two get calls give two distinct stores.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new FollowFansBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class FollowFansBeanGreenDaoImpl_Factory implements Factory<FollowFansBeanGreenDaoImpl> {
  public final MembersInjector<FollowFansBeanGreenDaoImpl> membersInjector;

  /**
   * Queried on every get, never at construction.
   */
  public final Provider<Application> applicationProvider;

  public FollowFansBeanGreenDaoImpl_Factory(
      MembersInjector<FollowFansBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The constructor runs before member injection, so injected members are still unset inside it.
   */
  @Override
  public FollowFansBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new FollowFansBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * A static entry that does the same as the constructor.
   */
  public static Factory<FollowFansBeanGreenDaoImpl> create(
      MembersInjector<FollowFansBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new FollowFansBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
