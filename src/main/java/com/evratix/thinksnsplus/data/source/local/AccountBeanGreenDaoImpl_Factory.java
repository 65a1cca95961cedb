/*
 * Dagger factory for AccountBeanGreenDaoImpl: get() takes the Application from
 * applicationProvider, builds the cache with it and runs membersInjector on the result before
 * returning it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new AccountBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class AccountBeanGreenDaoImpl_Factory implements Factory<AccountBeanGreenDaoImpl> {
  /**
   * Applied to each new instance after its constructor has run; MembersInjectors.injectMembers
   * returns that same instance.
   */
  public final MembersInjector<AccountBeanGreenDaoImpl> membersInjector;

  /**
   * Read on every get(); the Application passed on decides which DaoSession BaseGreenDaoImpl hands
   * out.
   */
  public final Provider<Application> applicationProvider;

  public AccountBeanGreenDaoImpl_Factory(
      MembersInjector<AccountBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AccountBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Static way to build the factory, the same as calling the constructor.
   */
  public static Factory<AccountBeanGreenDaoImpl> create(
      MembersInjector<AccountBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new AccountBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
