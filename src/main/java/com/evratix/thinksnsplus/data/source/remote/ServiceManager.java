/*
 * Gathers the twelve Retrofit client instances handed in at construction and gives each back
 * through its own getter, so one object can be injected wherever server calls are needed. The
 * fields are final and set once, so every caller of a getter gets the same client object for the
 * life of this manager. The five methods at the end forward profile-card calls to the user client.
 * Three of them move the request onto an IO thread and deliver results on the Android main thread;
 * the other two leave threading to the caller.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.DynamicAttachBean;
import com.evratix.thinksnsplus.data.beans.UserFollowBean;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the app's Retrofit clients, one of each.
 */
@Singleton
public class ServiceManager {
    /**
     * Set only in the constructor and never reassigned. No null check is made, so a null client
     * passed in surfaces only when a caller uses it.
     */
    private final CommonClient mCommonClient;
    private final PasswordClient mPasswordClient;
    private final UserInfoClient mUserInfoClient;
    private final FollowFansClient mFollowFansClient;
    private final DynamicClient mDynamicClient;
    private final WalletClient mWalletClient;
    private final EasemobClient mEasemobClient;
    private final CircleClient mCircleClient;
    private final ShopClient mShopClient;
    private final KownledgeClient mKownledgeClient;
    private final InfoClient mInfoClient;
    private final ActivitiesClient mActivitiesClient;

    /**
     * Parameter order must match the arguments in ServiceManager_Factory.get. Because every
     * parameter has a distinct type, a mismatch fails to compile rather than mixing clients up.
     */
    @Inject
    public ServiceManager(CommonClient commonClient,
                          PasswordClient passwordClient,
                          UserInfoClient userInfoClient,
                          FollowFansClient followFansClient,
                          DynamicClient dynamicClient,
                          WalletClient walletClient,
                          EasemobClient easemobClient,
                          CircleClient circleClient,
                          ShopClient shopClient,
                          KownledgeClient kownledgeClient,
                          InfoClient infoClient,
                          ActivitiesClient activitiesClient) {
        this.mCommonClient = commonClient;
        this.mPasswordClient = passwordClient;
        this.mUserInfoClient = userInfoClient;
        this.mFollowFansClient = followFansClient;
        this.mDynamicClient = dynamicClient;
        this.mWalletClient = walletClient;
        this.mEasemobClient = easemobClient;
        this.mCircleClient = circleClient;
        this.mShopClient = shopClient;
        this.mKownledgeClient = kownledgeClient;
        this.mInfoClient = infoClient;
        this.mActivitiesClient = activitiesClient;
    }

    public CommonClient getCommonClient() {
        return mCommonClient;
    }

    public PasswordClient getPasswordClient() {
        return mPasswordClient;
    }

    public UserInfoClient getUserInfoClient() {
        return mUserInfoClient;
    }

    public FollowFansClient getFollowFansClient() {
        return mFollowFansClient;
    }

    public DynamicClient getDynamicClient() {
        return mDynamicClient;
    }

    public WalletClient getWalletClient() {
        return mWalletClient;
    }

    public EasemobClient getEasemobClient() {
        return mEasemobClient;
    }

    public CircleClient getCircleClient() {
        return mCircleClient;
    }

    public ShopClient getShopClient() {
        return mShopClient;
    }

    public KownledgeClient getKownledgeClient() {
        return mKownledgeClient;
    }

    public InfoClient getInfoClient() {
        return mInfoClient;
    }

    public ActivitiesClient getActivitiesClient() {
        return mActivitiesClient;
    }

    // ---- the profile card's calls (UsersInformationPresenter)

    public Observable<List<DynamicAttachBean>> getUserDynamicAttach(Long userId) {
        // The boxed id is unboxed for the client's long parameter, so a null userId throws
        // NullPointerException here before any request is built. No scheduler is applied on this
        // path.
        return mUserInfoClient.getUserDynamicAttach(userId);
    }

    public Observable<UserFollowBean> getUserDynamicPermissions(Long userId) {
        return mUserInfoClient.getUserDynamicPermissions(userId);
    }

    public Observable<Void> replyFriendRequestInfo(long askId, String content) {
        // subscribeOn keeps the network call off the main thread, and observeOn brings onNext,
        // onError and onCompleted back to it, so subscribers may touch views directly.
        return mUserInfoClient.replyFriendRequestInfo(askId, content).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> addUserToBlackList(Long userId) {
        // Same unboxing rule as above: a null userId fails at this call, not at the server.
        return mUserInfoClient.addUserToBlackList(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> removeUserFromBlackList(Long userId) {
        return mUserInfoClient.removeUserFromBlackList(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
