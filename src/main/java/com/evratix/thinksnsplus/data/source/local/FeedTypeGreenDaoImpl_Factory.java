/*
 * Dagger factory for FeedTypeGreenDaoImpl: get() takes the Application from applicationProvider,
 * builds the cache, runs membersInjector and returns it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new FeedTypeGreenDaoImpl on every call, then runs member injection on it.
 */
public final class FeedTypeGreenDaoImpl_Factory implements Factory<FeedTypeGreenDaoImpl> {
  /**
   * Applied after construction; injectMembers returns the same instance.
   */
  public final MembersInjector<FeedTypeGreenDaoImpl> membersInjector;

  /**
   * Read on each get(); the Application it returns picks the DaoSession in BaseGreenDaoImpl.
   */
  public final Provider<Application> applicationProvider;

  public FeedTypeGreenDaoImpl_Factory(
      MembersInjector<FeedTypeGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedTypeGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new FeedTypeGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Static builder, the same as the constructor.
   */
  public static Factory<FeedTypeGreenDaoImpl> create(
      MembersInjector<FeedTypeGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new FeedTypeGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
