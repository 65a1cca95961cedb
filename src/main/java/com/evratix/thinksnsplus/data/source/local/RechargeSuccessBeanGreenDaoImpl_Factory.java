/*
 * Supplies Dagger with RechargeSuccessBeanGreenDaoImpl objects. Every get builds a new one from
 * the provider's current Application and injects its members, so repeated calls never return the
 * same store.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new RechargeSuccessBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class RechargeSuccessBeanGreenDaoImpl_Factory implements Factory<RechargeSuccessBeanGreenDaoImpl> {
  /**
   * Applied to every object built here and never reassigned.
   */
  public final MembersInjector<RechargeSuccessBeanGreenDaoImpl> membersInjector;

  /**
   * Fetched per get, not when the factory is made.
   */
  public final Provider<Application> applicationProvider;

  public RechargeSuccessBeanGreenDaoImpl_Factory(
      MembersInjector<RechargeSuccessBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Construction first, then injection, then return of the same object.
   */
  @Override
  public RechargeSuccessBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new RechargeSuccessBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Used by components in place of new.
   */
  public static Factory<RechargeSuccessBeanGreenDaoImpl> create(
      MembersInjector<RechargeSuccessBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new RechargeSuccessBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
