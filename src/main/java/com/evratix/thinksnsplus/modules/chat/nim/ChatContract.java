/*
 * Defines the two sides of a chat screen. The view supplies the session type and peer id and takes
 * title, team and user updates. The presenter answers friendship questions, looks up names, starts
 * a team call and prepares incoming messages before the view shows them.
 */
package com.evratix.thinksnsplus.modules.chat.nim;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.evratix.baseproject.nim.manager.eventbus.TSNIMRefreshEvent;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

public interface ChatContract {
    interface View extends IBaseView<Presenter> {
        SessionTypeEnum getChatType();

        String getCurrentToChatUserId();

        /**
         * Used when the team is not found locally, with the team id as the name.
         */
        void setGroupName(String name);

        void setTitle(String name);

        void updateCenterText(UserInfoBean user);

        void updateTeamInfo(Team team);

        void updateUserInfoForRefreshList(UserInfoBean user, TSNIMRefreshEvent refreshEvent);

        /** Incoming messages whose senders are now known here. */
        void onMessageReceivedWithUserInfo(List<IMMessage> messages);
    }

    interface Presenter extends IBasePresenter {
        void getGroupChatInfo(String teamId);

        boolean isMyFriend(String account);

        boolean isHisFriend(String account);

        String getUserName(String account);

        /**
         * isAudio true asks for a voice-only call; accounts are the chosen invitees, and the team
         * gives the room its id and name.
         */
        void createTeamAvChat(ArrayList<String> accounts, Team team, boolean isAudio);

        void dealMessages(List<IMMessage> messages);
    }
}
