package com.evratix.thinksnsplus.data.source.repository;

import android.text.TextUtils;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.nim.NimLoginInfoBean;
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
        return mUserInfoClient.getUsersByPhone(TextUtils.join(",", phones))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<UserInfoBean> uploadAvatar(byte[] image) {
        return mUserInfoClient.uploadAvatar(RequestBody.create(MediaType.parse("image/*"), image));
    }

    public Observable<Object> changeUserInfo(UpdateUserInfoTaskParams params) {
        return mUserInfoClient.changeUserInfo(params);
    }

    public Observable<AuthBean> completeAccount(String provider, String accessToken, String name) {
        return mUserInfoClient.completeAccount(provider, accessToken, name);
    }
}
