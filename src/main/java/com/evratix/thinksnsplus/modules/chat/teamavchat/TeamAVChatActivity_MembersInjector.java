/*
 * Injects a TeamAVChatActivity by passing its presenter provider to the base activity's presenter
 * injection, so the activity's presenter field is filled from the provider the component built.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamAVChatActivity_MembersInjector implements MembersInjector<TeamAVChatActivity> {
  public final Provider<TeamAvChatPresenter> presenterProvider;

  public TeamAVChatActivity_MembersInjector(Provider<TeamAvChatPresenter> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeamAVChatActivity> create(Provider<TeamAvChatPresenter> presenterProvider) {
    return new TeamAVChatActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeamAVChatActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
