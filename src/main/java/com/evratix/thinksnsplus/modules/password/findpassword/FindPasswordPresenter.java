/*
 * Checks input before any request and reports problems through the view's showMessage.
 * getVertifyCode checks the phone, marks the view as sending, and asks the code repository for a
 * code. findPassword checks the phone, the code and the password length, shows loading, and asks
 * the password repository to reset. Each request is registered with addSubscrebe, and every
 * outcome first clears the sending or loading state. That covers success, a server failure shown
 * with its message, and an exception shown as a network error. Both repositories must be set from
 * outside before either call.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import com.evratix.common.utils.RegexUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.source.repository.PasswordRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;

/**
 * Finds a forgotten password: a code to the account's phone, then a new password proved by that code.
 */
public class FindPasswordPresenter extends AppBasePresenter<FindPasswordContract.View> implements FindPasswordContract.Presenter {
    /**
     * Package-private, so the component or members injector can assign them after construction;
     * they stay null until then.
     */
    VertifyCodeRepository mVertifyCodeRepository;
    PasswordRepository mPasswordRepository;

    public FindPasswordPresenter(FindPasswordContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getVertifyCode(String phone) {
        // Returns before changing the view state, so an invalid number never disables the send
        // button.
        if (!RegexUtils.isMobileExact(phone)) {
            mRootView.showMessage(mContext.getString(R.string.phone_number_toast_hint));
            return;
        }
        // Cleared again in each of the three callbacks below, so the button comes back whatever
        // the outcome.
        mRootView.setSendingCode(true);
        addSubscrebe(mVertifyCodeRepository.getMemberVertifyCode(phone).subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                mRootView.setSendingCode(false);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.setSendingCode(false);
                mRootView.showMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.setSendingCode(false);
                mRootView.showMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }

    @Override
    public void findPassword(String phone, String vertifyCode, String password) {
        if (!RegexUtils.isMobileExact(phone)) {
            mRootView.showMessage(mContext.getString(R.string.phone_number_toast_hint));
            return;
        }
        // Only emptiness is checked here; whether the code is right is left to the server.
        if (vertifyCode.isEmpty()) {
            mRootView.showMessage(mContext.getString(R.string.input_correct_verification_code));
            return;
        }
        // The minimum comes from an integer resource; for example, with a minimum of 6 a
        // 5-character password stops here.
        if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showMessage(mContext.getString(R.string.new_password_toast_hint));
            return;
        }
        // Paired with hideLoading in each callback, so the button's animation always stops.
        mRootView.showLoading();
        addSubscrebe(mPasswordRepository.findPassword(phone, vertifyCode, password).subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                mRootView.hideLoading();
                mRootView.findPasswordSuccess();
            }

            @Override
            protected void onFailure(String message, int code) {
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
