/*
 * Defines the contract between the scan screen and its presenter. The presenter fetches a user by
 * id and loads a team by group id and inviter. The view receives the outcome: success or failure
 * messages, user info, a team id for chat, content for rescanning, or a join dialog.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import com.netease.nimlib.sdk.team.model.Team;
import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

public interface ScanCodeContract
{
    public interface View extends IBaseView<Presenter>
    {
        void joinFail(String e);

        void joinSuccess(String msg);

        void setUserInfo(UserInfoBean userInfoBean);

        void startGroupChat(String teamId);

        void reStartScan(String content);

        /**
         * Receives a Team and an inviter string, the same pair that verifyInviter and joinGroup
         * take.
         */
        void joinGroupDialog(Team team, String inviter);
    }

    public interface Presenter extends IBaseTouristPresenter
    {
        void getUserInfo(long userId);

        //获取群聊并处理加入群聊
        void getTeamAndHandleJoin(String groupId, String inviter);

        void verifyInviter(Team team, String inviter);

        void joinGroup(Team team, String inviter);
    }
}
