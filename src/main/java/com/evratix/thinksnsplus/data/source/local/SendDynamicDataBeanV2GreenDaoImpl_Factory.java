/*
 * The Dagger factory for SendDynamicDataBeanV2GreenDaoImpl. A component makes it once via create
 * and calls get for each dependency, and every call builds and injects a distinct store.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new SendDynamicDataBeanV2GreenDaoImpl on every call, then runs member injection on it.
 */
public final class SendDynamicDataBeanV2GreenDaoImpl_Factory implements Factory<SendDynamicDataBeanV2GreenDaoImpl> {
  public final MembersInjector<SendDynamicDataBeanV2GreenDaoImpl> membersInjector;

  /**
   * Read on each get rather than stored up front.
   */
  public final Provider<Application> applicationProvider;

  public SendDynamicDataBeanV2GreenDaoImpl_Factory(
      MembersInjector<SendDynamicDataBeanV2GreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The constructor runs before injection, so it must not use injected fields.
   */
  @Override
  public SendDynamicDataBeanV2GreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SendDynamicDataBeanV2GreenDaoImpl(applicationProvider.get()));
  }

  /**
   * A static equivalent of the constructor.
   */
  public static Factory<SendDynamicDataBeanV2GreenDaoImpl> create(
      MembersInjector<SendDynamicDataBeanV2GreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new SendDynamicDataBeanV2GreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
