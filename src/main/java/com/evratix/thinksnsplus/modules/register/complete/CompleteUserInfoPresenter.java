/*
 * Uploads the new user's avatar and moves the view on. A null image only shows the choose-avatar
 * message; otherwise loading shows, the upload runs on an I/O thread, a background task for IM
 * info is queued once the server answers, and the result returns on the main thread. Every outcome
 * hides loading before it acts.
 */
package com.evratix.thinksnsplus.modules.register.complete;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompleteUserInfoPresenter extends AppBasePresenter<CompleteUserInfoContract.View>
        implements CompleteUserInfoContract.Presenter {

    public CompleteUserInfoPresenter(CompleteUserInfoContract.View rootView) {
        super(rootView);
    }

    @Override
    public void uploadAvatar(byte[] image) {
        // The fragment passes null when no image was picked.
        if (image == null) {
            mRootView.showMessage(mContext.getString(R.string.complete_user_info_choose_avatar));
            return;
        }
        mRootView.showLoading();
        // The map step runs before observeOn, only after a successful upload, and passes the user
        // on unchanged.
        addSubscrebe(getUserInfoRepository().uploadAvatar(image)
                .subscribeOn(Schedulers.io())
                .map(user -> {
                    // uploadAvatar put the avatar in the saved auth and the local user, so the next sign-in goes home
                    BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(
                            new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET_IM_INFO));
                    return user;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        mRootView.hideLoading();
                        // Only a successful upload leaves the page, through completeSuccess.
                        mRootView.completeSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.hideLoading();
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.hideLoading();
                        // An exception without a server answer shows the generic network error
                        // instead of a server message.
                        mRootView.showMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }
}
