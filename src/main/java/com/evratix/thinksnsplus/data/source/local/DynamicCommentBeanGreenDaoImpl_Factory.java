/*
 * Dagger factory for DynamicCommentBeanGreenDaoImpl: each get() asks applicationProvider for the
 * Application, builds a new cache with it, runs membersInjector on it and returns it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new DynamicCommentBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class DynamicCommentBeanGreenDaoImpl_Factory implements Factory<DynamicCommentBeanGreenDaoImpl> {
  /**
   * Applied to each new instance once its constructor has run; injectMembers returns that same
   * instance.
   */
  public final MembersInjector<DynamicCommentBeanGreenDaoImpl> membersInjector;

  /**
   * Read on every get(); a different Application object makes BaseGreenDaoImpl open a new
   * DaoSession.
   */
  public final Provider<Application> applicationProvider;

  public DynamicCommentBeanGreenDaoImpl_Factory(
      MembersInjector<DynamicCommentBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicCommentBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new DynamicCommentBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Static builder for the factory, the same as the constructor.
   */
  public static Factory<DynamicCommentBeanGreenDaoImpl> create(
      MembersInjector<DynamicCommentBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new DynamicCommentBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
