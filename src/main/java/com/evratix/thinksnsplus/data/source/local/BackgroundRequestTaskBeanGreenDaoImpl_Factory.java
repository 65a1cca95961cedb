/*
 * Dagger factory for BackgroundRequestTaskBeanGreenDaoImpl: every get() pulls the Application from
 * applicationProvider, constructs a new cache with it, runs membersInjector on it and returns that
 * object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new BackgroundRequestTaskBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class BackgroundRequestTaskBeanGreenDaoImpl_Factory implements Factory<BackgroundRequestTaskBeanGreenDaoImpl> {
  /**
   * Applied after the constructor on each new cache; MembersInjectors.injectMembers returns the
   * same instance it was given.
   */
  public final MembersInjector<BackgroundRequestTaskBeanGreenDaoImpl> membersInjector;

  /**
   * Read on every get(); which Application object comes back decides whether BaseGreenDaoImpl
   * reuses or reopens its DaoSession.
   */
  public final Provider<Application> applicationProvider;

  public BackgroundRequestTaskBeanGreenDaoImpl_Factory(
      MembersInjector<BackgroundRequestTaskBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BackgroundRequestTaskBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new BackgroundRequestTaskBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Static builder for the factory, equal to the constructor.
   */
  public static Factory<BackgroundRequestTaskBeanGreenDaoImpl> create(
      MembersInjector<BackgroundRequestTaskBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new BackgroundRequestTaskBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
