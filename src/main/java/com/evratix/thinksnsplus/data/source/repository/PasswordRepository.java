/*
 * Wraps the password client's two server calls, changing a signed-in user's password and resetting
 * one with a phone code, so that each request runs on the I/O scheduler and its result reaches
 * subscribers on the Android main thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.PasswordClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Changing and retrieving the password.
 */
public class PasswordRepository {
    private final PasswordClient mPasswordClient;

    @Inject
    public PasswordRepository(ServiceManager serviceManager) {
        // The client is taken from the ServiceManager once and reused for every request this
        // instance makes.
        this.mPasswordClient = serviceManager.getPasswordClient();
    }

    public Observable<Object> changePasswordV2(String oldPassword, String newPassword) {
        return mPasswordClient.changePasswordV2(oldPassword, newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> findPassword(String phone, String verifiableCode, String password) {
        return mPasswordClient.findPassword(phone, verifiableCode, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
