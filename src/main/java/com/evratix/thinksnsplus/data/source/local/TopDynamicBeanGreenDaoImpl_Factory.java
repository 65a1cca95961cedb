/*
 * A Dagger factory for TopDynamicBeanGreenDaoImpl. Each get constructs a fresh store and injects
 * its members, and no earlier instance is reused.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new TopDynamicBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class TopDynamicBeanGreenDaoImpl_Factory implements Factory<TopDynamicBeanGreenDaoImpl> {
  /**
   * Applies field and method injection after construction.
   */
  public final MembersInjector<TopDynamicBeanGreenDaoImpl> membersInjector;

  /**
   * Queried every time get runs.
   */
  public final Provider<Application> applicationProvider;

  public TopDynamicBeanGreenDaoImpl_Factory(
      MembersInjector<TopDynamicBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Because construction precedes injection, the constructor sees no injected members.
   */
  @Override
  public TopDynamicBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TopDynamicBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Does the same as the constructor.
   */
  public static Factory<TopDynamicBeanGreenDaoImpl> create(
      MembersInjector<TopDynamicBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new TopDynamicBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
