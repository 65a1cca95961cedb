/*
 * Carries out the three kinds of sign-in. Password and code logins are checked locally first;
 * third-party login gets an identity from ThirdPartySignIn. All three requests go through signIn,
 * which saves the auth, fetches the current user, stores both and, for phone logins, remembers the
 * account. The view then either goes home, asks for profile completion, asks for account
 * completion or shows a message. getVertifyCode also starts a 60-second countdown on the send
 * button, which onDestroy cancels.
 */
package com.evratix.thinksnsplus.modules.login;

import android.os.CountDownTimer;

import com.evratix.common.utils.RegexUtils;
import com.evratix.standin.ThirdPartySignIn;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.AccountBean;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskManager;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Signs in by phone and password, by a code sent to the phone, or by a third-party identity; then saves the auth,
 * the user and the account as the other sign-in screens do.
 */
public class LoginPresenter extends AppBasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * Set by DaggerLoginComponent after construction, so they are only usable once injection has
     * run.
     */
    VertifyCodeRepository mVertifyCodeRepository;
    AccountBeanGreenDaoImpl mAccountBeanGreenDao;
    /**
     * Kept only so onDestroy can cancel the running countdown.
     */
    private CountDownTimer mCountDownTimer;

    public LoginPresenter(LoginContract.View rootView) {
        super(rootView);
    }

    @Override
    public List<AccountBean> getLoggedAccounts() {
        return mAccountBeanGreenDao.getMultiDataFromCache();
    }

    @Override
    public void login(String account, String password) {
        // Only the password is checked here; the account text goes to the server as typed.
        if (password.isEmpty()) {
            mRootView.showMessage(mContext.getString(R.string.complete_account_error_password));
            return;
        }
        signIn(getUserInfoRepository().loginV2(account, password, null), account, null);
    }

    @Override
    public void getVertifyCode(String phone) {
        // A number that fails the exact-mobile check is never sent, and the button is left
        // untouched.
        if (!RegexUtils.isMobileExact(phone)) {
            mRootView.showMessage(mContext.getString(R.string.phone_number_toast_hint));
            return;
        }
        mRootView.setVertifyCodeLoading(true);
        addSubscrebe(mVertifyCodeRepository.getMemberVertifyCode(phone)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.setVertifyCodeLoading(false);
                        // Ticks once a second for 60 seconds. Integer division truncates the
                        // label, e.g. 45300 ms left shows 45 followed by the seconds text.
                        // onFinish re-enables the button.
                        mCountDownTimer = new CountDownTimer(60_000, 1000) {
                            @Override
                            public void onTick(long left) {
                                mRootView.setVertifyCodeBtState(false, left / 1000 + mContext.getString(R.string.seconds));
                            }

                            @Override
                            public void onFinish() {
                                mRootView.setVertifyCodeBtState(true, mContext.getString(R.string.send_vertify_code));
                            }
                        }.start();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Failure shows the server's message, while onException shows the generic
                        // network error; both clear the loading state first.
                        mRootView.setVertifyCodeLoading(false);
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.setVertifyCodeLoading(false);
                        mRootView.showMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    @Override
    public void loginByVertifyCode(String phone, String vertifyCode) {
        // The phone is checked before the code, so a bad phone hides an empty-code error.
        if (!RegexUtils.isMobileExact(phone)) {
            mRootView.showMessage(mContext.getString(R.string.phone_number_toast_hint));
        } else if (vertifyCode.isEmpty()) {
            mRootView.showMessage(mContext.getString(R.string.input_correct_verification_code));
        } else {
            signIn(getUserInfoRepository().loginV2(phone, null, vertifyCode), phone, null);
        }
    }

    @Override
    public void thirdLogin(String provider) {
        ThirdPartySignIn.Identity identity = ThirdPartySignIn.signIn(provider);
        // No account is passed, so nothing is remembered for the phone field; the identity is kept
        // for the 404 case in signIn.
        signIn(getUserInfoRepository().thirdLogin(provider, identity.accessToken), null, identity);
    }

    /** The account (a phone) is remembered for the phone field; a third-party identity is bound to none yet on 404. */
    private void signIn(Observable<AuthBean> request, String account, ThirdPartySignIn.Identity identity) {
        mRootView.showLoading();
        // The auth is saved before the user request is made. It is saved again once the user is
        // attached, so the stored auth ends up holding the user and its id.
        addSubscrebe(request.flatMap(auth -> {
            getAuthRepository().saveAuthBean(auth);
            return getUserInfoRepository().getCurrentLoginUserInfo().map(user -> {
                auth.setUser(user);
                auth.setUser_id(user.getUser_id());
                getAuthRepository().saveAuthBean(auth);
                getUserInfoBeanGreenDao().insertOrReplace(user);
                // Only phone logins pass an account, saved with the current time.
                if (account != null) {
                    mAccountBeanGreenDao.saveAccount(new AccountBean(System.currentTimeMillis(), account));
                }
                // The IM info task is queued only for a user with an avatar, which matches the
                // case onSuccess sends home.
                if (user.getAvatar() != null) {
                    BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(
                            new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET_IM_INFO));
                }
                return auth;
            });
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscribeForV2<AuthBean>() {
            @Override
            protected void onSuccess(AuthBean auth) {
                mRootView.hideLoading();
                // A user without an avatar goes to profile completion instead of home, though the
                // auth is already saved.
                if (auth.getUser().getAvatar() == null) {
                    mRootView.completeUserInfo(auth);
                } else {
                    mRootView.loginSuccess();
                }
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.hideLoading();
                // Only third-party logins carry an identity, so a 404 on a phone login shows the
                // server message instead.
                if (identity != null && code == 404) {
                    mRootView.completeAccount(identity.provider, identity.accessToken, identity.name);
                } else {
                    mRootView.showMessage(message);
                }
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.hideLoading();
                mRootView.showMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks from reaching a view that is gone; the timer is null if no code was ever
        // sent.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }
}
