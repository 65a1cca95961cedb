package com.evratix.thinksnsplus.data.source.repository;

import android.text.TextUtils;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.nim.NimLoginInfoBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.EasemobClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Users: sign-in, the signed-in user and other users, from the server and the local cache.
 */
public class UserInfoRepository {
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

    public UserInfoBeanGreenDaoImpl getUserInfoBeanGreenDaoImpl() {
        return mAuthRepository.getUserInfoBeanGreenDao();
    }

    /**
     * Users by id or IM account, from the server; each one found is cached.
     */
    public Observable<List<UserInfoBean>> getUserInfo(List<?> ids) {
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
        return mUserInfoClient.getUsersByPhone(TextUtils.join(",", phones));
    }

    public Observable<Object> followUser(long userId) {
        return mUserInfoClient.followUser(userId);
    }

    public Observable<Object> cancleFollowUser(long userId) {
        return mUserInfoClient.cancleFollowUser(userId);
    }
}
