/*
 * Dagger factory for AllAdvertListBeanGreenDaoImpl: get() asks applicationProvider for the
 * Application, constructs the cache with it, then passes it through membersInjector and returns
 * it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new AllAdvertListBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class AllAdvertListBeanGreenDaoImpl_Factory implements Factory<AllAdvertListBeanGreenDaoImpl> {
  /**
   * Runs after construction on every new instance; injectMembers hands back the same object it was
   * given.
   */
  public final MembersInjector<AllAdvertListBeanGreenDaoImpl> membersInjector;

  /**
   * Queried on each get(); a different Application object makes BaseGreenDaoImpl open a new
   * DaoSession.
   */
  public final Provider<Application> applicationProvider;

  public AllAdvertListBeanGreenDaoImpl_Factory(
      MembersInjector<AllAdvertListBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AllAdvertListBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AllAdvertListBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Builds the factory exactly as the constructor does.
   */
  public static Factory<AllAdvertListBeanGreenDaoImpl> create(
      MembersInjector<AllAdvertListBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new AllAdvertListBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
