/*
 * A Dagger factory for RequestFriendGreenDaoImpl that makes a new store on each get and injects
 * its members. It keeps no reference to earlier results.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new RequestFriendGreenDaoImpl on every call, then runs member injection on it.
 */
public final class RequestFriendGreenDaoImpl_Factory implements Factory<RequestFriendGreenDaoImpl> {
  /**
   * Runs once per built instance, after its constructor.
   */
  public final MembersInjector<RequestFriendGreenDaoImpl> membersInjector;

  /**
   * Asked for the Application on every get.
   */
  public final Provider<Application> applicationProvider;

  public RequestFriendGreenDaoImpl_Factory(
      MembersInjector<RequestFriendGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Injected members are not available during construction, which happens first.
   */
  @Override
  public RequestFriendGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new RequestFriendGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * The same as calling the constructor.
   */
  public static Factory<RequestFriendGreenDaoImpl> create(
      MembersInjector<RequestFriendGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new RequestFriendGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
