/*
 * Builds a new TeamAvChatPresenter on every get. The view from viewProvider goes to the
 * constructor, then the members injector fills the remaining fields before the presenter is
 * returned.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeamAvChatPresenter_Factory implements Factory<TeamAvChatPresenter> {
  public final MembersInjector<TeamAvChatPresenter> membersInjector;

  public final Provider<TeamAvChatContract.View> viewProvider;

  public TeamAvChatPresenter_Factory(
      MembersInjector<TeamAvChatPresenter> membersInjector,
      Provider<TeamAvChatContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeamAvChatPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TeamAvChatPresenter(viewProvider.get()));
  }

  public static Factory<TeamAvChatPresenter> create(
      MembersInjector<TeamAvChatPresenter> membersInjector,
      Provider<TeamAvChatContract.View> viewProvider) {
    return new TeamAvChatPresenter_Factory(membersInjector, viewProvider);
  }
}
