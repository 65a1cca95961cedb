package com.evratix.thinksnsplus.modules.chat.info;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.Team;

import java.util.List;

public interface ChatInfoContract {
    interface View extends IBaseView<Presenter> {
        /** The other user's id, or the group's id. */
        String getChatId();

        SessionTypeEnum getChatType();

        void showUser(UserInfoBean user);

        /** team: null when the user is not (or no more) in the group; members in the group's order. */
        void showGroup(Team team, List<UserInfoBean> members);

        void onGroupQuit();
    }

    interface Presenter extends IBasePresenter {
        void loadInfo();

        boolean isMuted();

        void setMuted(boolean muted);

        boolean isPinned();

        void setPinned(boolean pinned);

        void clearMessages();

        /** The owner's change of the group's name or announcement. */
        void updateGroup(TeamFieldEnum field, String value);

        void removeMembers(List<String> accounts);

        /** Leaves the group; the owner dismisses it. */
        void quitGroup();
    }
}
