/*
 * Sends and receives team call invitations as IM custom notifications, and keeps one process-wide
 * flag for whether a team call is running. invite writes the call data into the team session. Once
 * registered with registerObserver(true), the observer parses every incoming custom notification.
 * It drops those that are not invitations, arrive during a call or do not list this account.
 * Otherwise it opens the call screen or passes the data to the notification path.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat.util;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.evratix.thinksnsplus.modules.chat.avchat.AVChatKit;
import com.evratix.thinksnsplus.modules.chat.avchat.notification.NotificationClickReceiver;
import com.evratix.thinksnsplus.modules.chat.teamavchat.TeamAvChatFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Team calls: an invitation reaches the invited members as a custom notification of the team
 * ({"teamavchat": {room, teamId, teamName, members, callType (1 video, 2 audio)}}). An invited member who is
 * in no call gets the team call screen in the foreground, else the incoming-call notification.
 */
public class TeamAVChatProfile {
    private static final String KEY = "teamavchat";
    /**
     * The single shared instance. The chatting flag lives on it, so every caller sees the same
     * state.
     */
    private static final TeamAVChatProfile INSTANCE = new TeamAVChatProfile();
    /**
     * This code sets it true only when an invitation opens the call screen. It stays true until
     * setTeamAVChatting(false) is called.
     */
    private boolean teamAVChatting;

    private final Observer<CustomNotification> inviteObserver = notification -> {
        try {
            // optJSONObject yields null when the key is absent, so other custom notifications stop
            // here without an exception.
            JSONObject invite = new JSONObject(notification.getContent()).optJSONObject(KEY);
            if (invite == null || isTeamAVChatting()) {
                return;
            }
            ArrayList<String> members = new ArrayList<>();
            JSONArray array = invite.getJSONArray("members");
            for (int i = 0; i < array.length(); i++) {
                members.add(array.getString(i));
            }
            // The invitation goes to the whole team session. This check keeps team members who are
            // not in the list from reacting.
            if (!members.contains(AVChatKit.getCurrentAccount())) {
                return;
            }
            // A callType of 1 means video; any other value means audio.
            int callType = invite.getInt("callType");
            if (AVChatKit.isAppForeground()) {
                // The flag is raised before the screen starts, so a second invitation arriving
                // meanwhile is ignored.
                setTeamAVChatting(true);
                TeamAvChatFragment.startTeamAVChat(AVChatKit.getContext(), false, callType == 1, invite.getString("teamId"),
                        invite.getString("room"), members, invite.getString("teamName"));
            } else {
                NotificationClickReceiver.createTeamClickedIntent(AVChatKit.getContext(), callType, invite.getString("teamId"),
                        invite.getString("room"), members, invite.getString("teamName"));
            }
        } catch (Exception ignored) {
            // not a team call invitation
        }
    };

    public static TeamAVChatProfile getInstance() {
        return INSTANCE;
    }

    public void registerObserver(boolean register) {
        // The boolean adds (true) or removes (false) this same observer instance, so registering
        // and unregistering must be paired.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(inviteObserver, register);
    }

    /** Invites the members (not the caller) of the team to the room. */
    public void invite(String teamId, String teamName, String room, List<String> members, boolean video) {
        try {
            JSONObject invite = new JSONObject().put("room", room).put("teamId", teamId).put("teamName", teamName)
                    .put("members", new JSONArray(members)).put("callType", video ? 1 : 2);
            CustomNotification notification = new CustomNotification();
            notification.setSessionId(teamId);
            notification.setSessionType(SessionTypeEnum.Team);
            notification.setContent(new JSONObject().put(KEY, invite).toString());
            NIMClient.getService(MsgService.class).sendCustomNotification(notification);
        } catch (Exception e) {
            // A JSON error is rethrown unchecked, so a failed build reaches the caller instead of
            // being dropped.
            throw new IllegalStateException(e);
        }
    }

    public boolean isTeamAVChatting() {
        return teamAVChatting;
    }

    public void setTeamAVChatting(boolean chatting) {
        teamAVChatting = chatting;
    }
}
