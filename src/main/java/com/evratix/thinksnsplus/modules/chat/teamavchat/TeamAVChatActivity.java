/*
 * Hosts TeamAvChatFragment and wires its presenter: componentInject builds the call component from
 * the app component and a module that holds the created fragment as the contract view.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The team call screen; its extras are TeamAvChatFragment's arguments.
 */
public class TeamAVChatActivity extends TSActivity<TeamAvChatPresenter, TeamAvChatFragment> {
    @Override
    public TeamAvChatFragment getFragment() {
        return TeamAvChatFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
        DaggerTeamAvChatComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new TeamAvChatModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
