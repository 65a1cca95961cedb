/*
 * Supplies the chat contract view by asking the module on every get. A null result is rejected
 * with a NullPointerException carrying the given message, so the presenter never receives a null
 * view.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeamAvChatModule_ProvideTeamAvChatContractViewFactory implements Factory<TeamAvChatContract.View> {
  public final TeamAvChatModule module;

  public TeamAvChatModule_ProvideTeamAvChatContractViewFactory(TeamAvChatModule module) {

    this.module = module;
  }

  public static Factory<TeamAvChatContract.View> create(TeamAvChatModule module) {
    return new TeamAvChatModule_ProvideTeamAvChatContractViewFactory(module);
  }

  @Override
  public TeamAvChatContract.View get() {
    return Preconditions.checkNotNull(
        module.provideTeamAvChatContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
