/*
 * Dagger factory for DynamicDetailBeanGreenDaoImpl: get() takes the Application from
 * applicationProvider, constructs the cache, whose constructor also fetches three more DAOs, then
 * runs membersInjector and returns it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new DynamicDetailBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class DynamicDetailBeanGreenDaoImpl_Factory implements Factory<DynamicDetailBeanGreenDaoImpl> {
  /**
   * Applied after construction on each new instance; injectMembers returns the same object.
   */
  public final MembersInjector<DynamicDetailBeanGreenDaoImpl> membersInjector;

  /**
   * Read on every get(); the Application it returns decides which DaoSession all four DAOs come
   * from.
   */
  public final Provider<Application> applicationProvider;

  public DynamicDetailBeanGreenDaoImpl_Factory(
      MembersInjector<DynamicDetailBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicDetailBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new DynamicDetailBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Static builder, the same as the constructor.
   */
  public static Factory<DynamicDetailBeanGreenDaoImpl> create(
      MembersInjector<DynamicDetailBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new DynamicDetailBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
