/*
 * Backs the own-profile screen with the user's local record and two server edits. The location
 * change updates the user on the server, then patches the cached user and posts it under the tag
 * event_userinfo_update. The avatar change reads the picked file into bytes off the main thread,
 * uploads them and posts the user the server returns under the same tag. The presenter also
 * subscribes to that tag, so its own posts and those from other screens reach the view through
 * onUserInfoUpdated.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.io.File;

import javax.inject.Inject;

import okio.BufferedSource;
import okio.Okio;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoPresenter extends AppBasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    @Inject
    public UserInfoPresenter(UserInfoContract.View rootView) {
        super(rootView);
    }

    @Override
    protected boolean useEventBus() {
        // Opts into the event bus, so the @Subscriber method below receives updates.
        return true;
    }

    @Override
    public void getCurrentUserInfo() {
        UserInfoBean user = getUserInfoBeanGreenDao().getSingleDataFromCache(AppApplication.getMyUserId());
        // Without a cached user the view keeps its fields as they are.
        if (user != null) {
            mRootView.setUserInfo(user);
        }
    }

    @Override
    public void changeUserLocation(String location) {
        UpdateUserInfoTaskParams params = new UpdateUserInfoTaskParams();
        // Only the location is set in the params.
        params.setLocation(location);
        addSubscrebe(getUserInfoRepository().changeUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The server's answer is not used: the cached user is read again and only
                        // its location is replaced before it is stored and broadcast.
                        UserInfoBean user = getUserInfoBeanGreenDao().getSingleDataFromCache(AppApplication.getMyUserId());
                        user.setLocation(location);
                        getUserInfoBeanGreenDao().insertOrReplace(user);
                        EventBus.getDefault().post(user, "event_userinfo_update");
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.change_success));
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    @Override
    public void changeUserAvatar(String path) {
        addSubscrebe(Observable.fromCallable(() -> {
            // Runs on the io thread chosen below. Try-with-resources closes the file whether the
            // read succeeds or fails, and a read error ends the chain before any upload.
            try (BufferedSource in = Okio.buffer(Okio.source(new File(path)))) {
                return in.readByteArray();
            }
        }).flatMap(image -> getUserInfoRepository().uploadAvatar(image))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    public void onSuccess(UserInfoBean user) {
                        // The returned user is broadcast as is, and onUserInfoUpdated below
                        // redraws the profile when it is the signed-in user.
                        EventBus.getDefault().post(user, "event_userinfo_update");
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.change_success));
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    /** The signed-in user changed (here or in an editor): the profile shows it. */
    @Subscriber(tag = "event_userinfo_update")
    public void onUserInfoUpdated(UserInfoBean user) {
        // The null check comes first because user_id is unboxed for the comparison with the
        // signed-in id; a null id or another user's id is ignored.
        if (user.getUser_id() != null && user.getUser_id() == AppApplication.getMyUserId()) {
            mRootView.setUserInfo(user);
        }
    }
}
