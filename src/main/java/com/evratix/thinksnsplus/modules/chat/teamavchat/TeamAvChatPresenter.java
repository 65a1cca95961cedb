/*
 * Manages the team call room through the SDK's AVChatManager. joinRoom records the room name,
 * registers a member observer and joins; both the observer and the join success push the current
 * member list to the view. leaveRoom undoes this once per join and clears the call-in-progress
 * flag.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCallback;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.modules.chat.teamavchat.util.TeamAVChatProfile;

import javax.inject.Inject;

/**
 * The team call's room: entering it, following who comes and goes, leaving it.
 */
public class TeamAvChatPresenter extends AppBasePresenter<TeamAvChatContract.View> implements TeamAvChatContract.Presenter {
    /**
     * Set by joinRoom and cleared by leaveRoom. The observer reads it on each event, and leaveRoom
     * checks it for null to decide whether there is anything to undo.
     */
    private String mRoomName;
    private final Observer<AVChatCommonEvent> mRoomObserver = event -> mRootView.onRoomMembersChanged(
            AVChatManager.getInstance().getRoomMembers(mRoomName));

    @Inject
    public TeamAvChatPresenter(TeamAvChatContract.View rootView) {
        super(rootView);
    }

    @Override
    public void joinRoom(String roomName, boolean video) {
        mRoomName = roomName;
        TeamAVChatProfile.getInstance().setTeamAVChatting(true);
        // Registered before joinRoom2, so member changes that arrive while joining still reach the
        // view.
        AVChatManager.getInstance().observeRoomMembers(mRoomObserver, true);
        AVChatManager.getInstance().joinRoom2(roomName, video ? AVChatType.VIDEO : AVChatType.AUDIO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                mRootView.onRoomMembersChanged(AVChatManager.getInstance().getRoomMembers(roomName));
            }

            @Override
            public void onFailed(int code) {
                mRootView.onJoinFailed();
            }

            @Override
            public void onException(Throwable exception) {
                mRootView.onJoinFailed();
            }
        });
    }

    @Override
    public void leaveRoom() {
        // Guarded so that the hang-up call and the later onDestroy call unregister and leave the
        // room only once.
        if (mRoomName != null) {
            AVChatManager.getInstance().observeRoomMembers(mRoomObserver, false);
            AVChatManager.getInstance().leaveRoom2(mRoomName, null);
            mRoomName = null;
        }
        TeamAVChatProfile.getInstance().setTeamAVChatting(false);
    }

    @Override
    public void onDestroy() {
        leaveRoom();
        super.onDestroy();
    }
}
