/*
 * Injects an ApplyFriendActivity by handing the stored presenter provider, not a presenter, to the
 * base activity injector.
 */
package com.evratix.thinksnsplus.modules.users.apply;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ApplyFriendActivity_MembersInjector
    implements MembersInjector<ApplyFriendActivity> {
  public final Provider<ApplyFriendPresenter> presenterProvider;

  public ApplyFriendActivity_MembersInjector(Provider<ApplyFriendPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static entry point the component uses; same as calling the constructor.
   */
  public static MembersInjector<ApplyFriendActivity> create(
      Provider<ApplyFriendPresenter> presenterProvider) {
    return new ApplyFriendActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ApplyFriendActivity instance) {
    // A null activity fails here, before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
