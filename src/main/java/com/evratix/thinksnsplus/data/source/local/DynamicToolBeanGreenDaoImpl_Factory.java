/*
 * Dagger factory for DynamicToolBeanGreenDaoImpl: get() fetches the Application from
 * applicationProvider, builds the cache with it and runs membersInjector before returning it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new DynamicToolBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class DynamicToolBeanGreenDaoImpl_Factory implements Factory<DynamicToolBeanGreenDaoImpl> {
  /**
   * Runs on every new cache after construction; injectMembers hands back the same instance.
   */
  public final MembersInjector<DynamicToolBeanGreenDaoImpl> membersInjector;

  /**
   * Queried on each get(); a different Application object makes BaseGreenDaoImpl open a new
   * DaoSession.
   */
  public final Provider<Application> applicationProvider;

  public DynamicToolBeanGreenDaoImpl_Factory(
      MembersInjector<DynamicToolBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicToolBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new DynamicToolBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Static builder for the factory, equal to the constructor.
   */
  public static Factory<DynamicToolBeanGreenDaoImpl> create(
      MembersInjector<DynamicToolBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new DynamicToolBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
