package com.evratix.thinksnsplus.modules.chat.teamavchat;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

import java.util.List;

public interface TeamAvChatContract {
    interface View extends IBaseView<Presenter> {
        /** Who is in the room now (this account included). */
        void onRoomMembersChanged(List<String> inRoom);

        /** The room could not be entered. */
        void onJoinFailed();
    }

    interface Presenter extends IBasePresenter {
        void joinRoom(String roomName, boolean video);

        void leaveRoom();
    }
}
