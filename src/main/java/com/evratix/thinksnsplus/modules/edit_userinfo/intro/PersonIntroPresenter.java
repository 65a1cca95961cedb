/*
 * Handles editing a user's introduction and profile. changeUserInfo sends the update through the
 * repository, copies the accepted changes into the local cache and the stored auth data, and
 * reports the outcome to the view. checkUserName tests a name against the configured rules and
 * shows a message for the first rule it breaks. Loading is shown before the request, and each of
 * the three result callbacks hides it.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.intro;

import android.text.TextUtils;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.utils.RegexUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class PersonIntroPresenter extends AppBasePresenter<PersonIntroContract.View>
        implements PersonIntroContract.Presenter {
    /**
     * Set by field injection after the constructor returns, so it is still unset inside the
     * constructor.
     */
    @Inject
    public UserInfoRepository userInfoRepository;
    public boolean flag;

    @Inject
    public PersonIntroPresenter(PersonIntroContract.View rootView) {
        super(rootView);
    }

    @Override
    public void changeUserInfo(final UpdateUserInfoTaskParams params) {
        mRootView.showLoading();
        addSubscrebe(getUserInfoRepository().changeUserInfo(params).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).map(o -> {//当前的线程切换到 Schedulers.io()
                    // map runs only when the request emits a value, so the local copy changes only
                    // after the server accepted the update; it runs on the io scheduler, which
                    // keeps the database writes off the main thread.
                    updateLocalUserInfo(params);
                    return o;
                }
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        mRootView.hideLoading();
                        mRootView.setChangeUserInfoState(true,"");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        mRootView.hideLoading();
                        mRootView.setChangeUserInfoState(false, message);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        mRootView.hideLoading();
                        mRootView.setChangeUserInfoState(false, mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    /**
     * Returns true when the name is invalid, not when it is valid. Checks run in order: byte
     * length within the minimum and maximum from resources, then isUsernameNoNumberStart, then
     * isUsername; only the first failure's message is shown.
     */
    @Override
    public boolean checkUserName(String userName) {
        if (!RegexUtils.isUsernameLength(userName, mContext.getResources().getInteger(R.integer
                .username_min_byte_length),
                mContext.getResources()
                        .getInteger(R.integer.username_max_byte_length))) {
            mRootView.showMessage(mContext.getString(R.string.username_toast_hint));
            return true;
        } else if (RegexUtils.isUsernameNoNumberStart(userName)) {
            mRootView.showMessage(mContext.getString(R.string.username_toast_not_number_start_hint));
            return true;
        } else if (!RegexUtils.isUsername(userName)) {
            mRootView.showMessage(mContext.getString(R.string.username_toast_not_symbol_hint));
            return true;
        }
        return false;
    }

    /**
     * Name and location are copied only when non-empty and sex only when non-null, so blank fields
     * keep the cached values; the intro is always overwritten, even with an empty or null bio. The
     * cached user is written back and attached to the saved auth bean, so both stores hold the
     * same user before the event is posted.
     */
    private void updateLocalUserInfo(UpdateUserInfoTaskParams params) {
        AuthBean authBean = getAuthRepository().getAuthBean();
        UserInfoBean userInfoBean = getUserInfoBeanGreenDao().getSingleDataFromCache(authBean.getUser_id());
        if (!TextUtils.isEmpty(params.getName())) {
            userInfoBean.setName(params.getName());
        }
        if (params.getSex() != null) {
            userInfoBean.setSex(params.getSex());
        }
        if (!TextUtils.isEmpty(params.getLocation())) {
            userInfoBean.setLocation(params.getLocation());
        }
        userInfoBean.setIntro(params.getBio());
        getUserInfoBeanGreenDao().insertOrReplace(userInfoBean);
        authBean.setUser(userInfoBean);
        getAuthRepository().saveAuthBean(authBean);
        // Listeners on this tag receive the updated user.
        EventBus.getDefault().post(userInfoBean,
                "event_userinfo_update");
    }

    @Override
    public void addRemark(String remarkName, long userId) {

    }

}
