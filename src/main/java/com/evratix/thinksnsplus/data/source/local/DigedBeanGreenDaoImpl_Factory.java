/*
 * Dagger factory for DigedBeanGreenDaoImpl: get() takes the Application from applicationProvider,
 * builds the cache, runs membersInjector and returns it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new DigedBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class DigedBeanGreenDaoImpl_Factory implements Factory<DigedBeanGreenDaoImpl> {
  /**
   * Applied after construction; injectMembers returns the same instance.
   */
  public final MembersInjector<DigedBeanGreenDaoImpl> membersInjector;

  /**
   * Read on each get(); the Application it returns picks the DaoSession in BaseGreenDaoImpl.
   */
  public final Provider<Application> applicationProvider;

  public DigedBeanGreenDaoImpl_Factory(
      MembersInjector<DigedBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DigedBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new DigedBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Static builder, equal to the constructor.
   */
  public static Factory<DigedBeanGreenDaoImpl> create(
      MembersInjector<DigedBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new DigedBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
