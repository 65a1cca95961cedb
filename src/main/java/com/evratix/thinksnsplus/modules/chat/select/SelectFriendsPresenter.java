/*
 * Lists the followed users a picker can choose from and turns the picks into an IM team.
 * loadFriends uses inGroup to mark accounts that are already present as unpickable, sorts the rest
 * by pinyin initial and passes the list to the view. makeGroup either adds the picks to the view's
 * existing team or creates a new advanced team from the chat's users plus the picks. Both paths
 * end in done, which reports either the team id or the error code.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.adapter.SelectFriendsAllAdapter;
import com.evratix.thinksnsplus.utils.Cn2Spell;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The friends (users this one follows, from the local cache) to pick from; the group is made or grown in the IM.
 */
public class SelectFriendsPresenter extends AppBasePresenter<SelectFriendsContract.View> implements SelectFriendsContract.Presenter {

    public SelectFriendsPresenter(SelectFriendsContract.View rootView) {
        super(rootView);
    }

    /**
     * Returns the accounts that cannot be picked again. With no team yet, these are the view's
     * user ids as given; with a team, they are its member accounts, read with the SDK's
     * synchronous member query.
     */
    private List<String> inGroup() {
        if (mRootView.getGroupId() == null) {
            return mRootView.getUserIds();
        }
        List<String> ids = new ArrayList<>();
        for (TeamMember member : NIMClient.getService(TeamService.class).queryMemberListBlock(mRootView.getGroupId())) {
            ids.add(member.getAccount());
        }
        return ids;
    }

    @Override
    public void loadFriends() {
        List<String> in = inGroup();
        List<UserInfoBean> friends = getUserInfoBeanGreenDao().getFollowingUserInfo(0);
        for (UserInfoBean user : friends) {
            // Ids are compared as strings, so an id already present makes the row UNSELECTABLE.
            // Every other row is set to UNSELECTED, so each load resets any earlier mark.
            user.setIsSelected(in.contains(String.valueOf(user.getUser_id())) ? SelectFriendsAllAdapter.UNSELECTABLE
                    : SelectFriendsAllAdapter.UNSELECTED);
        }
        // Sorts by the pinyin initial of the shown name: initials "B" and "A" put the A row first.
        // Rows with the same initial keep the DAO's order, since Collections.sort is stable.
        Collections.sort(friends, (a, b) -> Cn2Spell.getPinYinFirstLetterJin(a.getShowName())
                .compareTo(Cn2Spell.getPinYinFirstLetterJin(b.getShowName())));
        mRootView.onFriendsLoaded(friends);
    }

    @Override
    public void makeGroup(List<UserInfoBean> picked) {
        List<String> ids = new ArrayList<>();
        StringBuilder name = new StringBuilder(AppApplication.getmCurrentLoginAuth().getUser().getName());
        // The chat's own users are added only when a new team is created; an existing team gets
        // just the picks. A user missing from the local cache is named by id.
        for (String id : mRootView.getGroupId() == null ? mRootView.getUserIds() : Collections.<String>emptyList()) {
            ids.add(id);
            UserInfoBean user = getUserInfoBeanGreenDao().getUserInfoById(id);
            name.append("、").append(user == null ? id : user.getName());
        }
        for (UserInfoBean user : picked) {
            ids.add(String.valueOf(user.getUser_id()));
            name.append("、").append(user.getName());
        }
        TeamService teams = NIMClient.getService(TeamService.class);
        if (mRootView.getGroupId() != null) {
            teams.addMembers(mRootView.getGroupId(), ids).setCallback(new RequestCallbackWrapper<List<String>>() {
                @Override
                public void onResult(int code, List<String> added, Throwable e) {
                    done(code, mRootView.getGroupId());
                }
            });
            return;
        }
        Map<TeamFieldEnum, Serializable> fields = new HashMap<>();
        // The name is the login user's name followed by each member's name, joined by "、" (for
        // example "Amy、Bob、Cat"), and cut to its first 30 chars.
        fields.put(TeamFieldEnum.Name, name.length() > 30 ? name.substring(0, 30) : name.toString());
        teams.createTeam(fields, TeamTypeEnum.Advanced, "", ids).setCallback(new RequestCallbackWrapper<CreateTeamResult>() {
            @Override
            public void onResult(int code, CreateTeamResult result, Throwable e) {
                // A null result gives a null id, which done passes on only when the code is
                // success.
                done(code, result == null ? null : result.getTeam().getId());
            }
        });
    }

    /**
     * Both SDK callbacks end here: success hands the team id to the view, and any other code goes
     * into the failure message.
     */
    private void done(int code, String groupId) {
        if (code == ResponseCode.RES_SUCCESS) {
            mRootView.onGroupReady(groupId);
        } else {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.select_friends_failed, code));
        }
    }
}
