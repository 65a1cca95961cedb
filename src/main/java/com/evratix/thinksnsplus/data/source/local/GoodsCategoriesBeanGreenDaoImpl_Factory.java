/*
 * Hands Dagger a fresh GoodsCategoriesBeanGreenDaoImpl per get, built from whatever Application
 * the provider returns at that moment. The factory keeps no instance, so sharing one store needs
 * scoping elsewhere.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new GoodsCategoriesBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class GoodsCategoriesBeanGreenDaoImpl_Factory implements Factory<GoodsCategoriesBeanGreenDaoImpl> {
  /**
   * Runs after construction on each new object and is never reassigned.
   */
  public final MembersInjector<GoodsCategoriesBeanGreenDaoImpl> membersInjector;

  /**
   * Called once per get, not when the factory is made.
   */
  public final Provider<Application> applicationProvider;

  public GoodsCategoriesBeanGreenDaoImpl_Factory(
      MembersInjector<GoodsCategoriesBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Member injection comes second, so the constructor cannot rely on injected fields.
   */
  @Override
  public GoodsCategoriesBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new GoodsCategoriesBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Used by the component instead of calling the constructor directly.
   */
  public static Factory<GoodsCategoriesBeanGreenDaoImpl> create(
      MembersInjector<GoodsCategoriesBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new GoodsCategoriesBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
