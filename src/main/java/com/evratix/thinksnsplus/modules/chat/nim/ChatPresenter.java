package com.evratix.thinksnsplus.modules.chat.nim;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.avchat.AVChatKit;
import com.evratix.thinksnsplus.modules.chat.teamavchat.TeamAvChatFragment;
import com.evratix.thinksnsplus.modules.chat.teamavchat.util.TeamAVChatProfile;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A chat: who the other side is (the local user cache, else the server), the team, and whether the two users
 * are friends (I follow them: my friend; they follow me: I am theirs).
 */
public class ChatPresenter extends AppBasePresenter<ChatContract.View> implements ChatContract.Presenter {

    public ChatPresenter(ChatContract.View rootView) {
        super(rootView);
    }

    private UserInfoBean cached(String account) {
        return getUserInfoBeanGreenDao().getUserInfoById(account);
    }

    @Override
    public void getGroupChatInfo(String teamId) {
        Team team = NIMClient.getService(TeamService.class).queryTeamBlock(teamId);
        if (team != null) {
            mRootView.updateTeamInfo(team);
        } else {
            mRootView.setGroupName(teamId);
        }
    }

    @Override
    public boolean isMyFriend(String account) {
        UserInfoBean user = cached(account);
        return user != null && user.getFollowing();
    }

    @Override
    public boolean isHisFriend(String account) {
        UserInfoBean user = cached(account);
        return user != null && user.getFollower();
    }

    /** The cached name at once; an unknown user is asked of the server and the title follows. */
    @Override
    public String getUserName(String account) {
        UserInfoBean user = cached(account);
        if (user != null) {
            return user.getShowName();
        }
        List<String> ids = new ArrayList<>();
        ids.add(account);
        addSubscrebe(getUserInfoRepository().getUserInfo(ids).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> {
                    if (!users.isEmpty()) {
                        mRootView.updateCenterText(users.get(0));
                    }
                }, Throwable::printStackTrace));
        return account;
    }

    /** Invites the chosen members (and this user) to a new room of the team and opens the call. */
    @Override
    public void createTeamAvChat(ArrayList<String> accounts, Team team, boolean isAudio) {
        if (accounts == null || accounts.isEmpty() || team == null) {
            return;
        }
        ArrayList<String> members = new ArrayList<>(accounts);
        if (!members.contains(AVChatKit.getCurrentAccount())) {
            members.add(0, AVChatKit.getCurrentAccount());
        }
        String room = team.getId() + "_" + System.currentTimeMillis();
        TeamAVChatProfile.getInstance().invite(team.getId(), team.getName(), room, members, !isAudio);
        TeamAvChatFragment.startTeamAVChat(mContext, true, !isAudio, team.getId(), room, members, team.getName());
    }

    /** Senders not cached yet are fetched first, so the list can show who wrote. */
    @Override
    public void dealMessages(List<IMMessage> messages) {
        Set<String> unknown = new LinkedHashSet<>();
        for (IMMessage message : messages) {
            if (message.getFromAccount() != null && cached(message.getFromAccount()) == null) {
                unknown.add(message.getFromAccount());
            }
        }
        if (unknown.isEmpty()) {
            mRootView.onMessageReceivedWithUserInfo(messages);
            return;
        }
        addSubscrebe(getUserInfoRepository().getUserInfo(new ArrayList<>(unknown)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> mRootView.onMessageReceivedWithUserInfo(messages),
                        throwable -> mRootView.onMessageReceivedWithUserInfo(messages)));
    }
}
