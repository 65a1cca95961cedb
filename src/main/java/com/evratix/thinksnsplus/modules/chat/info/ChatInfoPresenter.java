/*
 * Serves the chat-settings screen for whichever session the view names. Each call reads the
 * session type and id from the view again, so the presenter keeps no state of its own. loadInfo
 * fills the screen in one of two ways: from the local user cache for a one-to-one chat, or from
 * the IM team plus a server lookup of its members' profiles. Mute and pin go straight to the IM
 * services and are read back synchronously. Group edits, member removal and leaving all share the
 * Done callback.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.NimChatGroupBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A chat's settings in the IM: the other user, or the group with its members (their profiles from the server);
 * mute, pin, clearing the messages; the group's owner edits and dismisses it, the others leave it.
 */
public class ChatInfoPresenter extends AppBasePresenter<ChatInfoContract.View> implements ChatInfoContract.Presenter {

    public ChatInfoPresenter(ChatInfoContract.View rootView) {
        super(rootView);
    }

    /**
     * False for every session type other than a team, and each of those is handled as a one-to-one
     * chat with a user.
     */
    private boolean isTeam() {
        return mRootView.getChatType() == SessionTypeEnum.Team;
    }

    private String id() {
        return mRootView.getChatId();
    }

    private TeamService teams() {
        return NIMClient.getService(TeamService.class);
    }

    @Override
    public void loadInfo() {
        // A one-to-one chat shows only the cached profile; when the user is not cached nothing is
        // shown and no server request is made.
        if (!isTeam()) {
            UserInfoBean user = getUserInfoBeanGreenDao().getUserInfoById(id());
            if (user != null) {
                mRootView.showUser(user);
            }
            return;
        }
        Team team = teams().queryTeamBlock(id());
        // A team missing from the local IM data still updates the view, with a null team and an
        // empty member list.
        if (team == null) {
            mRootView.showGroup(null, Collections.emptyList());
            return;
        }
        // Member accounts are collected in the order the IM returns them, and that order decides
        // the order of the member list shown below.
        List<String> ids = new ArrayList<>();
        for (TeamMember member : teams().queryMemberListBlock(id())) {
            ids.add(member.getAccount());
        }
        addSubscrebe(getUserInfoRepository().getUserInfo(ids).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> {
                    // Profiles are keyed by their numeric user id turned into a string so they
                    // match the IM account strings, e.g. user 42 is found under "42".
                    Map<String, UserInfoBean> byId = new HashMap<>();
                    for (UserInfoBean user : users) {
                        byId.put(String.valueOf(user.getUser_id()), user);
                    }
                    // Rebuilds the list in member order, leaving out any member for whom the
                    // server returned no profile.
                    List<UserInfoBean> members = new ArrayList<>();
                    for (String memberId : ids) {
                        if (byId.containsKey(memberId)) {
                            members.add(byId.get(memberId));
                        }
                    }
                    mRootView.showGroup(team, members);
                }, this::handleError));
    }

    @Override
    public boolean isMuted() {
        if (!isTeam()) {
            // For a user chat, muted means the friend service is set not to notify for that
            // account, which is also how setMuted writes it.
            return !NIMClient.getService(FriendService.class).isNeedMessageNotify(id());
        }
        Team team = teams().queryTeamBlock(id());
        // A team counts as muted only with the Mute notify type; a team missing locally reads as
        // not muted.
        return team != null && team.getMessageNotifyType() == TeamMessageNotifyTypeEnum.Mute;
    }

    @Override
    public void setMuted(boolean muted) {
        if (isTeam()) {
            // Unmuting restores notification for all messages; Done(false) shows a failure but
            // does not reload.
            teams().muteTeam(id(), muted ? TeamMessageNotifyTypeEnum.Mute : TeamMessageNotifyTypeEnum.All).setCallback(new Done(false));
        } else {
            NIMClient.getService(FriendService.class).setMessageNotify(id(), !muted);
        }
    }

    @Override
    public boolean isPinned() {
        return NIMClient.getService(MsgService.class).isStickTopSession(id(), mRootView.getChatType());
    }

    @Override
    public void setPinned(boolean pinned) {
        MsgService messages = NIMClient.getService(MsgService.class);
        if (pinned) {
            // Neither call's result is observed here; isPinned reads the state back from the
            // service.
            messages.addStickTopSession(id(), mRootView.getChatType(), null);
        } else {
            messages.removeStickTopSession(id(), mRootView.getChatType(), null);
        }
    }

    @Override
    public void clearMessages() {
        // Local history is deleted first, then the open message list is told to clear this
        // session's items, so a visible chat empties without reloading.
        NIMClient.getService(MsgService.class).clearChattingHistory(id(), mRootView.getChatType());
        MessageListPanelHelper.getInstance().notifyClearMessages(id());
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.chat_info_cleared));
    }

    @Override
    public void updateGroup(TeamFieldEnum field, String value) {
        // Done(true): on success onDone runs first, then loadInfo refreshes the screen.
        teams().updateTeam(id(), field, value).setCallback(new Done(true) {
            @Override
            void onDone() {
                // The team is read again after the update so the posted bean carries the new
                // value; only the team is filled in, the other fields are empty or zero.
                Team team = teams().queryTeamBlock(id());
                EventBus.getDefault().post(new NimChatGroupBean(team, "", "", "", "", "", 0, new ArrayList<>()),
                        "group_update_group_info");
            }
        });
    }

    @Override
    public void removeMembers(List<String> accounts) {
        // The removed accounts leave the screen through the reload that Done(true) runs on
        // success.
        teams().removeMembers(id(), accounts).setCallback(new Done(true));
    }

    @Override
    public void quitGroup() {
        Team team = teams().queryTeamBlock(id());
        // The creator id is compared with the signed-in user's id as a string; anyone else, and
        // everyone when the team is not found locally, quits instead of dismissing.
        boolean owner = team != null && team.getCreator().equals(String.valueOf(AppApplication.getMyUserId()));
        (owner ? teams().dismissTeam(id()) : teams().quitTeam(id())).setCallback(new Done(false) {
            @Override
            void onDone() {
                // Only after success: the team's recent-contact entry is deleted, the team id and
                // the matching message are posted under "group_quit", and then the view closes.
                NIMClient.getService(MsgService.class).deleteRecentContact2(id(), SessionTypeEnum.Team);
                EventBus.getDefault().post(new String[]{id(), mContext.getString(owner ? R.string.chat_info_dismissed
                        : R.string.chat_info_quitted)}, "group_quit");
                mRootView.onGroupQuit();
            }
        });
    }

    /** A group change's answer: an error is shown; a success is followed by onDone (and a reload). */
    private class Done extends RequestCallbackWrapper<Void> {
        /**
         * Whether a success ends with loadInfo; it is false for mute and for leaving the group.
         */
        private final boolean reload;

        Done(boolean reload) {
            this.reload = reload;
        }

        /**
         * Hook for subclasses; it runs only on success, before any reload.
         */
        void onDone() {
        }

        @Override
        public void onResult(int code, Void result, Throwable exception) {
            // Any code other than success is put into the error text, and neither onDone nor the
            // reload runs.
            if (code != ResponseCode.RES_SUCCESS) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.chat_info_failed, code));
                return;
            }
            onDone();
            if (reload) {
                loadInfo();
            }
        }
    }
}
