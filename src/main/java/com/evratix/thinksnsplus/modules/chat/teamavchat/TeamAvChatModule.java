/*
 * Dagger module that gives the team call component the view it was built with, which is the
 * fragment passed in by TeamAVChatActivity.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat;

import dagger.Module;
import dagger.Provides;

@Module
public class TeamAvChatModule {
    private final TeamAvChatContract.View mView;

    public TeamAvChatModule(TeamAvChatContract.View view) {
        mView = view;
    }

    @Provides
    TeamAvChatContract.View provideTeamAvChatContractView() {
        return mView;
    }
}
