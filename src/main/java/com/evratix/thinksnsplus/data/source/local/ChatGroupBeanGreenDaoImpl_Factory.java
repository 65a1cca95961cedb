/*
 * Dagger factory for ChatGroupBeanGreenDaoImpl: get() takes the Application from
 * applicationProvider, builds the cache, runs membersInjector on it and returns it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new ChatGroupBeanGreenDaoImpl on every call, then runs member injection on it.
 */
public final class ChatGroupBeanGreenDaoImpl_Factory implements Factory<ChatGroupBeanGreenDaoImpl> {
  /**
   * Runs after the constructor on each new instance; injectMembers returns the same object.
   */
  public final MembersInjector<ChatGroupBeanGreenDaoImpl> membersInjector;

  /**
   * Asked on every get(); the Application it returns picks the DaoSession that BaseGreenDaoImpl
   * hands out.
   */
  public final Provider<Application> applicationProvider;

  public ChatGroupBeanGreenDaoImpl_Factory(
      MembersInjector<ChatGroupBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    this.membersInjector = membersInjector;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ChatGroupBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        membersInjector, new ChatGroupBeanGreenDaoImpl(applicationProvider.get()));
  }

  /**
   * Static builder, the same as the constructor.
   */
  public static Factory<ChatGroupBeanGreenDaoImpl> create(
      MembersInjector<ChatGroupBeanGreenDaoImpl> membersInjector,
      Provider<Application> applicationProvider) {
    return new ChatGroupBeanGreenDaoImpl_Factory(membersInjector, applicationProvider);
  }
}
