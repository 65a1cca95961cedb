/*
 * A Dagger factory behind RealAdvertListBeanGreenDaoImpl. A component creates it through create,
 * then calls get, and each call yields a separate store with its members injected. No instance is
 * remembered here.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new RealAdvertListBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class RealAdvertListBeanGreenDaoImpl_Factory implements Factory<RealAdvertListBeanGreenDaoImpl> {
  /**
   * Injects fields and methods after construction, never before.
   */
  public final MembersInjector<RealAdvertListBeanGreenDaoImpl> membersInjector;

  /**
   * Consulted on each get call.
   */
  public final Provider<Application> applicationProvider;

  public RealAdvertListBeanGreenDaoImpl_Factory(
      MembersInjector<RealAdvertListBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Because injection follows construction, the constructor sees no injected fields.
   */
  @Override
  public RealAdvertListBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new RealAdvertListBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * A static factory method matching the constructor.
   */
  public static Factory<RealAdvertListBeanGreenDaoImpl> create(
      MembersInjector<RealAdvertListBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new RealAdvertListBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
