/*
 * A Dagger factory for HotExcluedIdGreenDaoImpl. Each get constructs a new store from the current
 * Application, then injects its members. Nothing is held between calls.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new HotExcluedIdGreenDaoImpl on every call, then runs member injection on it.
 */
public final class HotExcluedIdGreenDaoImpl_Factory implements Factory<HotExcluedIdGreenDaoImpl> {
  /**
   * Applies field and method injection to each built instance.
   */
  public final MembersInjector<HotExcluedIdGreenDaoImpl> membersInjector;

  /**
   * Read lazily, once per get.
   */
  public final Provider<Application> applicationProvider;

  public HotExcluedIdGreenDaoImpl_Factory(
      MembersInjector<HotExcluedIdGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Order matters: construct first, inject members second, and return that same object.
   */
  @Override
  public HotExcluedIdGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new HotExcluedIdGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * A static shortcut for the constructor.
   */
  public static Factory<HotExcluedIdGreenDaoImpl> create(
      MembersInjector<HotExcluedIdGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new HotExcluedIdGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
