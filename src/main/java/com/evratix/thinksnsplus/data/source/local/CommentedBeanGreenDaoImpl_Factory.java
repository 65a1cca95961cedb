/*
 * Dagger factory for CommentedBeanGreenDaoImpl: get() takes the Application from
 * applicationProvider, constructs the cache, runs membersInjector on it and returns it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new CommentedBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class CommentedBeanGreenDaoImpl_Factory implements Factory<CommentedBeanGreenDaoImpl> {
  /**
   * Runs after construction on each new instance; injectMembers returns the same object.
   */
  public final MembersInjector<CommentedBeanGreenDaoImpl> membersInjector;

  /**
   * Queried on every get(); the Application it returns decides which DaoSession BaseGreenDaoImpl
   * gives out.
   */
  public final Provider<Application> applicationProvider;

  public CommentedBeanGreenDaoImpl_Factory(
      MembersInjector<CommentedBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentedBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CommentedBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Static builder, the same as the constructor.
   */
  public static Factory<CommentedBeanGreenDaoImpl> create(
      MembersInjector<CommentedBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new CommentedBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
