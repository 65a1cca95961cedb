/*
 * Joins the user and IM clients with the local user cache, which is reached through
 * AuthRepository. The getUserInfo overloads write each returned list to the cache inside map, and
 * uploadAvatar also refreshes the saved auth before caching. Some methods move their work to the
 * I/O scheduler and deliver on the main thread, while others return the client's Observable
 * untouched and leave threading to the caller. AuthRepository is field-injected, so the cache
 * paths work only after members injection has run.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.text.TextUtils;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.AskFriendParamBean;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.RequestFriendBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.nim.NimLoginInfoBean;
import com.evratix.thinksnsplus.data.beans.request.FriendInfoRequestBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.EasemobClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Users: sign-in, the signed-in user and other users, from the server and the local cache.
 */
public class UserInfoRepository {
    /**
     * Null until the members injector sets it after construction; getAuthRepository returns
     * whatever is held here at that moment.
     */
    @Inject
    AuthRepository mAuthRepository;

    private final UserInfoClient mUserInfoClient;
    private final EasemobClient mEasemobClient;

    @Inject
    public UserInfoRepository(ServiceManager serviceManager) {
        this.mUserInfoClient = serviceManager.getUserInfoClient();
        this.mEasemobClient = serviceManager.getEasemobClient();
    }

    public AuthRepository getAuthRepository() {
        return mAuthRepository;
    }

    /**
     * The DAO is looked up through AuthRepository on every call rather than being held here.
     */
    public UserInfoBeanGreenDaoImpl getUserInfoBeanGreenDaoImpl() {
        return mAuthRepository.getUserInfoBeanGreenDao();
    }

    /**
     * Users by id or IM account, from the server; each one found is cached.
     */
    public Observable<List<UserInfoBean>> getUserInfo(List<?> ids) {
        // Ids are joined with commas, so [3, 7] becomes "3,7"; the whole returned list is written
        // to the cache in one insertOrReplace before it is passed on. No scheduler is set, so that
        // write runs on whatever thread delivers the response.
        return mUserInfoClient.getUserInfo(TextUtils.join(",", ids)).map(users -> {
            getUserInfoBeanGreenDaoImpl().insertOrReplace(users);
            return users;
        });
    }

    public Observable<NimLoginInfoBean> getNimLoginInfo() {
        return mEasemobClient.getNimLoginInfo();
    }

    /**
     * Signs in by phone with a password, or with a verification code when the password is null.
     */
    public Observable<AuthBean> loginV2(String phone, String password, String verifiableCode) {
        // Like several calls here, this returns the client's Observable without schedulers, so the
        // subscriber decides where it runs.
        return mUserInfoClient.login(phone, password, verifiableCode);
    }

    public Observable<AuthBean> registerByPhone(String phone, String name, String verifiableCode, String password) {
        return mUserInfoClient.register(phone, name, verifiableCode, password);
    }

    public Observable<UserInfoBean> getCurrentLoginUserInfo() {
        return mUserInfoClient.getCurrentLoginUserInfo();
    }

    public Observable<List<UserInfoBean>> getUserInfoByNames(String names) {
        return mUserInfoClient.getUserInfoByNames(names);
    }

    public Observable<List<UserInfoBean>> getUsersByPhone(List<String> phones) {
        // Phones are comma-joined the same way as ids, and nothing from this result is cached.
        return mUserInfoClient.getUsersByPhone(TextUtils.join(",", phones))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The image becomes the signed-in user's avatar; the saved auth and the local user then carry it. */
    public Observable<UserInfoBean> uploadAvatar(byte[] image) {
        return mUserInfoClient.uploadAvatar(RequestBody.create(MediaType.parse("image/*"), image)).map(user -> {
            AuthBean auth = mAuthRepository.getAuthBean();
            auth.setUser(user);
            mAuthRepository.saveAuthBean(auth);
            getUserInfoBeanGreenDaoImpl().insertOrReplace(user);
            return user;
        });
    }

    public Observable<Object> changeUserInfo(UpdateUserInfoTaskParams params) {
        return mUserInfoClient.changeUserInfo(params);
    }

    public Observable<AuthBean> completeAccount(String provider, String accessToken, String name) {
        return mUserInfoClient.completeAccount(provider, accessToken, name);
    }

    // ---- friends

    /** Users by id, from the server (fromCache is not read), answered on the main thread. */
    public Observable<List<UserInfoBean>> getUserInfo(List<?> ids, boolean fromCache) {
        // Adds the I/O and main-thread schedulers around the one-argument overload, which sets
        // none itself.
        return getUserInfo(ids).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** One user from the server, cached; fails when there is none. */
    public Observable<UserInfoBean> getUserInfo(Long userId) {
        // The id is wrapped in a one-element list; if the server returns an empty list, get(0)
        // throws inside map and the subscriber receives that exception as an error. No schedulers
        // are added.
        return getUserInfo(java.util.Collections.singletonList(userId)).map(users -> users.get(0));
    }

    public Observable<BaseJsonV2<Object>> applyAddFriend(AskFriendParamBean bean) {
        // The bean's fields are passed to the client in this order: target, type, content, remake,
        // look_me, look_its, limit.
        return mUserInfoClient.applyAddFriend(bean.getTarget(), bean.getType(), bean.getContent(), bean.getRemake(),
                bean.getLook_me(), bean.getLook_its(), bean.getLimit()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJsonV2<Object>> proveFriendAsk(long applyId, AskFriendParamBean bean) {
        // The apply id selects the request; only the bean's remake, look_me, look_its and limit
        // fields are sent.
        return mUserInfoClient.proveFriendAsk(applyId, bean.getRemake(), bean.getLook_me(), bean.getLook_its(),
                bean.getLimit()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<RequestFriendBean>> askAddFriendList(Long maxId) {
        return mUserInfoClient.askAddFriendList(maxId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> updateFriendExtraInfo(FriendInfoRequestBean bean) {
        // A null phone list is sent as an empty string; otherwise ["1", "2"] becomes "1,2". The
        // other bean fields are sent as they are.
        return mUserInfoClient.updateFriendExtraInfo(bean.getTarget(), bean.getRemake(),
                bean.getRemake_phone() == null ? "" : TextUtils.join(",", bean.getRemake_phone()), bean.getRemake_bio(),
                bean.getRemake_pic()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Void> setFriendDynamicAuthority(Long userId, int lookMe, int lookIts) {
        return mUserInfoClient.setFriendDynamicAuthority(userId, lookMe, lookIts).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> cancleFollowUser(Long userId) {
        // Unlike the blacklist calls, the follow calls return the client's Observable with no
        // schedulers added.
        return mUserInfoClient.cancleFollowUser(userId);
    }

    public Observable<Object> addUserToBlackList(Long userId) {
        return mUserInfoClient.addUserToBlackList(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> removeUserFromBlackList(Long userId) {
        return mUserInfoClient.removeUserFromBlackList(userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<UserInfoBean>> getUserBlackList(Long offset) {
        return mUserInfoClient.getUserBlackList(offset).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJsonV2<Object>> dealFriendStar(Long userId, boolean star) {
        return mUserInfoClient.dealFriendStar(userId, star).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /** Users matching the keyword; ids and order are not used by the server. */
    public Observable<List<UserInfoBean>> searchUserInfo(String ids, String keyword, Integer offset, String order, Integer limit) {
        return mUserInfoClient.searchUserInfo(keyword, offset, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> followUser(long userId) {
        return mUserInfoClient.followUser(userId);
    }

    public Observable<Object> unFollowUser(long userId) {
        return mUserInfoClient.unFollowUser(userId);
    }

    public Observable<AuthBean> thirdLogin(String provider, String accessToken) {
        return mUserInfoClient.thirdLogin(provider, accessToken);
    }
}
