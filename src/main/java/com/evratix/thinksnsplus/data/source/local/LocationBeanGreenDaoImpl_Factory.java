/*
 * Lets a Dagger component obtain LocationBeanGreenDaoImpl instances. Each get makes another one
 * from the provider's Application and injects its members, so callers wanting one shared store
 * must scope it elsewhere.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new LocationBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class LocationBeanGreenDaoImpl_Factory implements Factory<LocationBeanGreenDaoImpl> {
  /**
   * Set once and applied to every object get builds.
   */
  public final MembersInjector<LocationBeanGreenDaoImpl> membersInjector;

  /**
   * Not touched until get runs.
   */
  public final Provider<Application> applicationProvider;

  public LocationBeanGreenDaoImpl_Factory(
      MembersInjector<LocationBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The constructor runs first, so injected members are absent while it runs.
   */
  @Override
  public LocationBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new LocationBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<LocationBeanGreenDaoImpl> create(
      MembersInjector<LocationBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new LocationBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
