/*
 * Gives Dagger a new SystemConversationBeanGreenDaoImpl per get, built from the Application the
 * provider yields at that call, then member-injected. Nothing persists between calls, so shared
 * use needs scoping elsewhere.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new SystemConversationBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class SystemConversationBeanGreenDaoImpl_Factory implements Factory<SystemConversationBeanGreenDaoImpl> {
  /**
   * Set once and run against every new instance.
   */
  public final MembersInjector<SystemConversationBeanGreenDaoImpl> membersInjector;

  /**
   * Called lazily, once per get.
   */
  public final Provider<Application> applicationProvider;

  public SystemConversationBeanGreenDaoImpl_Factory(
      MembersInjector<SystemConversationBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Injection happens after construction, and the same object is returned.
   */
  @Override
  public SystemConversationBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SystemConversationBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Components call this instead of the constructor.
   */
  public static Factory<SystemConversationBeanGreenDaoImpl> create(
      MembersInjector<SystemConversationBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new SystemConversationBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
