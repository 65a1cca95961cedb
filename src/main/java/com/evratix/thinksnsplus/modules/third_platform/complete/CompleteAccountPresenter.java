/*
 * Validates the chosen name, then creates the account for a third-party identity on the server and
 * signs the user in. After the local checks pass, one Rx chain creates the account, stores the
 * returned AuthBean, fetches the signed-in user, stores auth and user locally, and queues a
 * GET_IM_INFO background request. The work runs on the io scheduler, and results reach the view on
 * the main thread.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.common.utils.RegexUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompleteAccountPresenter extends AppBasePresenter<CompleteAccountContract.View>
        implements CompleteAccountContract.Presenter {
    /**
     * These fields are set by CompleteAccountPresenter_MembersInjector after construction, not by
     * the constructor, so they are null until injection has run.
     */
    UserInfoRepository mUserInfoRepository;
    AuthRepository mAuthRepository;
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;

    @Inject
    public CompleteAccountPresenter(CompleteAccountContract.View rootView) {
        super(rootView);
    }

    @Override
    public void completeAccount(String provider, String accessToken, String name) {
        // The checks run in order, and the first failure picks the message: length (bounds from
        // the username_min/max_byte_length resources), then isUsernameNoNumberStart, then
        // isUsername. A name that fails both the length and the symbol checks only shows
        // username_toast_hint. Zero means pass, since Android resource ids are never 0.
        int error = !RegexUtils.isUsernameLength(name, mContext.getResources().getInteger(R.integer.username_min_byte_length),
                mContext.getResources().getInteger(R.integer.username_max_byte_length)) ? R.string.username_toast_hint
                : RegexUtils.isUsernameNoNumberStart(name) ? R.string.username_toast_not_number_start_hint
                : !RegexUtils.isUsername(name) ? R.string.username_toast_not_symbol_hint : 0;
        if (error != 0) {
            mRootView.showMessage(mContext.getString(error));
            return;
        }
        mRootView.showLoading();
        // signed in with the new account's token first, as the user's details are the signed-in user's
        addSubscrebe(mUserInfoRepository.completeAccount(provider, accessToken, name)
                .flatMap(auth -> {
                    mAuthRepository.saveAuthBean(auth);
                    return mUserInfoRepository.getCurrentLoginUserInfo().map(user -> {
                        auth.setUser(user);
                        auth.setUser_id(user.getUser_id());
                        // Saved a second time now that the AuthBean carries the user and user_id.
                        mAuthRepository.saveAuthBean(auth);
                        mUserInfoBeanGreenDao.insertOrReplace(user);
                        // Reached only after both the account request and the user fetch have
                        // succeeded.
                        BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(
                                new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET_IM_INFO));
                        return auth;
                    });
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<AuthBean>() {
                    @Override
                    protected void onSuccess(AuthBean data) {
                        // Each of the three outcomes hides the loading state before calling
                        // completeSuccess or showMessage.
                        mRootView.hideLoading();
                        mRootView.completeSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A failure shows the message the subscriber passes in; an exception shows
                        // the err_net_not_work string instead.
                        mRootView.hideLoading();
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.showMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }
}
