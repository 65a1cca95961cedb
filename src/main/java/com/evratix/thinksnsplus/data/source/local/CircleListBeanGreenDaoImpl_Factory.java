/*
 * Dagger factory for CircleListBeanGreenDaoImpl: get() fetches the Application from
 * applicationProvider, builds the cache with it and runs membersInjector before returning it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new CircleListBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class CircleListBeanGreenDaoImpl_Factory implements Factory<CircleListBeanGreenDaoImpl> {
  /**
   * Applied to every new cache after construction; injectMembers hands back the same instance.
   */
  public final MembersInjector<CircleListBeanGreenDaoImpl> membersInjector;

  /**
   * Read on each get(); a different Application object makes BaseGreenDaoImpl open a new
   * DaoSession.
   */
  public final Provider<Application> applicationProvider;

  public CircleListBeanGreenDaoImpl_Factory(
      MembersInjector<CircleListBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CircleListBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CircleListBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Static builder for the factory, equal to calling the constructor.
   */
  public static Factory<CircleListBeanGreenDaoImpl> create(
      MembersInjector<CircleListBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new CircleListBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
