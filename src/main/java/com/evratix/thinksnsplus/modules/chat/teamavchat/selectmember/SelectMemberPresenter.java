/*
 * Supplies the people that can be picked for a team call. If the IM SDK has a team for the view's
 * id, it collects the members' accounts and loads their profiles through the user repository.
 * Otherwise it uses the locally cached followed users, minus one whose id equals that id. Every
 * load replaces mAll, and searchList filters mAll in memory without fetching again.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat.selectmember;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The members of a team (from the IM team, their profiles from the server), or, when the id is no team of
 * this user's, the user's friends but that one; searched by name.
 */
public class SelectMemberPresenter extends AppBasePresenter<SelectMemberContract.View> implements SelectMemberContract.Presenter {
    /**
     * The last loaded list and the base that searchList filters. Each load replaces it as a whole.
     */
    private final List<UserInfoBean> mAll = new ArrayList<>();

    @Inject
    public SelectMemberPresenter(SelectMemberContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        requestNetData(maxId, isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        String teamId = mRootView.getTeamId();
        // Both IM lookups here are blocking calls on the calling thread. A null team sends the
        // request down the followed-users path.
        if (NIMClient.getService(TeamService.class).queryTeamBlock(teamId) == null) {
            List<UserInfoBean> friends = new ArrayList<>();
            for (UserInfoBean user : getUserInfoBeanGreenDao().getFollowingUserInfo(0)) {
                // Ids are compared as strings, so a user with id 42 is dropped only when the id is
                // exactly "42".
                if (!String.valueOf(user.getUser_id()).equals(teamId)) {
                    friends.add(user);
                }
            }
            loaded(friends);
            return;
        }
        List<String> ids = new ArrayList<>();
        for (TeamMember member : NIMClient.getService(TeamService.class).queryMemberListBlock(teamId)) {
            ids.add(member.getAccount());
        }
        // Only the server step runs on an io thread, and results come back on the main thread. A
        // failure reaches the view as an error with no list.
        addSubscrebe(getUserInfoRepository().getUserInfo(ids).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loaded, throwable -> mRootView.onResponseError(throwable, false)));
    }

    private void loaded(List<UserInfoBean> users) {
        mAll.clear();
        mAll.addAll(users);
        mRootView.onNetResponseSuccess(new ArrayList<>(users), false);
        // In multi-select mode the whole loaded list is also handed over as selected.
        if (!mRootView.isSingle()) {
            mRootView.onSelectedResponseSuccess(users);
        }
    }

    @Override
    public void searchList(String keyword) {
        List<UserInfoBean> found = new ArrayList<>();
        for (UserInfoBean user : mAll) {
            // The match is a case-insensitive substring. "an" finds "Anna" and "Joann". An empty
            // keyword matches every user with a show name, and users without one never match.
            if (user.getShowName() != null && user.getShowName().toLowerCase().contains(keyword.toLowerCase())) {
                found.add(user);
            }
        }
        mRootView.onNetResponseSuccess(found, false);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
