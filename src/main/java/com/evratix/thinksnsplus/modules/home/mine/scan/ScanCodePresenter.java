/*
 * Turns a scanned group code or user id into a view action. getTeamAndHandleJoin looks the group
 * up through the NIM team service and then opens the chat, checks the inviter via verifyInviter,
 * or asks for a join dialog. After the dialog, joinGroup sends the join request. Failures and
 * missing results go back to the view, mostly as reStartScan with a message. getUserInfo fetches
 * one user over RxJava and passes it on only if it has enough data.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

@FragmentScoped
public class ScanCodePresenter extends AppBasePresenter<ScanCodeContract.View> implements ScanCodeContract.Presenter {

    @Inject
    public ScanCodePresenter(ScanCodeContract.View view) {
        super(view);
    }

    @Override
    public void getTeamAndHandleJoin(String teamID, String inviter) {
        // The lookup is asynchronous; this method returns before any callback reaches the view.
        NIMClient.getService(TeamService.class).searchTeam(teamID).setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team param) {
                // 查询的是指定类型的群。 若群解散或者群id不存在, param 为null
                if (null == param){
                    mRootView.reStartScan("未查询到群聊或群聊已解散");
                }else {
                    // A member goes straight to the chat even if the code carried an inviter. Only
                    // non-members with an inviter get the membership check, and without an inviter
                    // the dialog gets null.
                    if (param.isMyTeam()){
                        mRootView.startGroupChat(param.getId());
                    }else if (inviter != null) {
                        verifyInviter(param, inviter);
                    }else {
                        mRootView.joinGroupDialog(param, null);
                    }
                }
            }

            @Override
            public void onFailed(int code) {
                mRootView.reStartScan("查询群聊出错，code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                // 查询过程中出现异常
                mRootView.reStartScan("查询群聊异常");
            }
        });
    }

    @Override
    public void getUserInfo(long userId) {
        List<String> uids = new ArrayList<>();
        // The repository takes string ids in a list, so e.g. 42 becomes ["42"].
        uids.add(String.valueOf(userId));

        Subscription subscribe = getUserInfoRepository().getUserInfo(uids,false)
                .flatMap(new Func1<List<UserInfoBean>, Observable<UserInfoBean>>() {
                    @Override
                    public Observable<UserInfoBean> call(List<UserInfoBean> userInfoBeen) {
                        // Only the first result is used. An empty list makes get(0) throw, and
                        // RxJava routes that to the error action, so the error message shows
                        // instead of a crash.
                        return Observable.just(userInfoBeen.get(0));
                    }
                })
                .subscribe(new Action1<UserInfoBean>() {
                    @Override
                    public void call(UserInfoBean result) {
                        // Usable means a user id plus a name or an avatar. For example, id 42 with
                        // a null name but an avatar is shown, while id 42 with both null gets the
                        // failure message.
                        if (result != null && result.getUser_id() != null && (result.getName() != null||result.getAvatar()!= null)){
                            mRootView.setUserInfo(result);
                        }else {
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.qr_scan_get_user_failed));
                        }

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.qr_scan_get_user_error));
                    }
                }, new Action0() {
                    @Override
                    public void call() {

                    }
                });
        addSubscrebe(subscribe);
    }

    @Override
    public void joinGroup(Team teamToJoin, String inviter) {
        // Sent with an empty postscript; on success the view gets the id of the team passed in,
        // not of the callback's result.
        NIMClient.getService(TeamService.class).applyJoinTeam(teamToJoin.getId(), "").setCallback(new RequestCallback<Team>() {
            @Override
            public void onSuccess(Team param) {
                // 申请并成功加入群
                mRootView.joinSuccess(teamToJoin.getId());
            }

            @Override
            public void onFailed(int code) {
                // 申请失败
                mRootView.joinFail("code=" + code);
            }

            @Override
            public void onException(Throwable exception) {
                exception.printStackTrace();
                // 申请失败异常
                mRootView.joinFail(exception.getMessage());
            }
        });
    }

    @Override
    public void verifyInviter(Team teamToJoin, String inviter) {
        NIMClient.getService(TeamService.class).queryTeamMember(teamToJoin.getId(), inviter).setCallback(new RequestCallback<TeamMember>() {
            @Override
            public void onSuccess(TeamMember param) {//param == null 的时候 就是如果此人不再群聊中
                // 查询群成员信息 成功
                if (param == null) {
                    mRootView.reStartScan("邀请人已退群");
                } else {
                    // Reached only when the inviter is still in the group; unlike the no-inviter
                    // path, the dialog gets the inviter rather than null.
                    mRootView.joinGroupDialog(teamToJoin, inviter);
                }
            }

            @Override
            public void onFailed(int code) {
                // 查询群成员信息 失败
                mRootView.reStartScan("查询群聊member出错，code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                // 查询过程中出现异常
                mRootView.reStartScan("查询群聊member异常");
            }
        });
    }
}
