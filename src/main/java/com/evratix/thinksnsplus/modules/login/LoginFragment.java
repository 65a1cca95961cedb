/*
 * Turns the login screen's taps into presenter calls and the presenter's answers into screen
 * changes. Each click clears the error tip, reads trimmed field text and calls the matching
 * presenter method. The presenter replies through showLoading, hideLoading, showMessage, the
 * code-button setters and the three outcome methods. mIsVertifyLogin decides whether the login
 * button sends the password fields or the phone-and-code fields. Saved accounts are loaded in
 * initData into a list the AccountAdapter already shares.
 */
package com.evratix.thinksnsplus.modules.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AccountBean;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.register.complete.CompleteUserInfoActivity;
import com.evratix.thinksnsplus.modules.third_platform.complete.CompleteAccountActivity;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录: an account (phone, offering those signed in before) and password, or a phone and the code sent to it;
 * WeChat, QQ or Weibo; or a look around without signing in.
 */
public class LoginFragment extends TSFragment<LoginContract.Presenter> implements LoginContract.View,
        AccountAdapter.OnItemSelectListener {
    EditText mEtLoginPhone;
    EditText mEtLoginPassword;
    LoadingButton mBtLoginLogin;
    TextView mTvErrorTip;
    TextView mTvLookAround;
    TextView mTvLoginByWechat;
    ImageView mIvClear;
    AppCompatAutoCompleteTextView mEtCompleteInput;
    TextView mTvLoginByQq;
    TextView mTvLoginByWeibo;
    TextView mTvVerifyLogin;
    View mFlPlaceholder;
    RelativeLayout mRlLoginByVertify;
    EditText mEtLoginVertifyCode;
    TextView mBtLoginSendVertifyCode;
    TextView mTvLoginWelcome;
    ImageView mIvVertifyLoading;
    ImageView mIvExit;
    RelativeLayout mRlTouristorContainer;
    LinearLayout mLlPsdContainer;

    /**
     * True while the code form is shown; only showVertifyLogin changes it, so the flag and the
     * visible form agree.
     */
    private boolean mIsVertifyLogin;
    /**
     * Shared with the AccountAdapter, which shows this same list until its first filtering.
     */
    private final List<AccountBean> mAccounts = new ArrayList<>();

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Every view in the array gets the same handler, which tells them apart by id.
        for (View view : new View[]{mBtLoginLogin, mIvClear, mTvLoginByWechat, mTvLoginByQq, mTvLoginByWeibo,
                mTvVerifyLogin, mBtLoginSendVertifyCode, mIvExit}) {
            view.setOnClickListener(this::onClick);
        }
        // The clear icon shows only while the account field has text. bindToLifecycle ends the
        // subscription with the fragment.
        RxTextView.textChanges(mEtCompleteInput).compose(bindToLifecycle())
                .subscribe(text -> mIvClear.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE));
        mEtCompleteInput.setAdapter(new AccountAdapter(mActivity, mAccounts, this));
        // The screen opens in password mode.
        showVertifyLogin(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Added after the adapter was created; the adapter sees them because it holds this list
        // rather than a copy.
        mAccounts.addAll(mPresenter.getLoggedAccounts());
    }

    public void onClick(View view) {
        int id = view.getId();
        // Any earlier error is cleared on every click, before the presenter can report a new one.
        mTvErrorTip.setText("");
        if (id == R.id.bt_login_login) {
            if (mIsVertifyLogin) {
                // Code login reads the plain phone field, while password login below reads the
                // auto-complete account field.
                mPresenter.loginByVertifyCode(text(mEtLoginPhone), text(mEtLoginVertifyCode));
            } else {
                mPresenter.login(text(mEtCompleteInput), text(mEtLoginPassword));
            }
        } else if (id == R.id.bt_login_send_vertify_code) {
            mPresenter.getVertifyCode(text(mEtLoginPhone));
        } else if (id == R.id.tv_verify_login) {
            showVertifyLogin(!mIsVertifyLogin);
        } else if (id == R.id.iv_clear) {
            // Emptying the field also hides the clear icon through the text-change subscription
            // above.
            mEtCompleteInput.setText("");
        } else if (id == R.id.tv_wx_login) {
            mPresenter.thirdLogin("wechat");
        } else if (id == R.id.tv_login_by_qq) {
            mPresenter.thirdLogin("qq");
        } else if (id == R.id.tv_login_by_weibo) {
            mPresenter.thirdLogin("weibo");
        } else if (id == R.id.tv_look_around) {
            // a visitor: home without signing in
            startActivity(new Intent(mActivity, HomeActivity.class));
            // The login screen closes so back does not return to it.
            mActivity.finish();
        } else if (id == R.id.iv_exit) {
            mActivity.finish();
        }
    }

    /**
     * Trims, so an input of only spaces reaches the presenter as empty, which login and
     * loginByVertifyCode reject.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Shows exactly one of the two forms and labels the toggle with the other mode, e.g. in code
     * mode it offers the password login.
     */
    private void showVertifyLogin(boolean vertify) {
        mIsVertifyLogin = vertify;
        mLlPsdContainer.setVisibility(vertify ? View.GONE : View.VISIBLE);
        mRlLoginByVertify.setVisibility(vertify ? View.VISIBLE : View.GONE);
        mTvVerifyLogin.setText(vertify ? R.string.goto_pwd_login : R.string.goto_code_login);
    }

    @Override
    public void onItemSelect(AccountBean accountBean) {
        mEtCompleteInput.setText(accountBean.getAccountName());
        // The cursor goes to the end of the chosen name, and the dropdown is closed so the list
        // does not stay open over the filled field.
        mEtCompleteInput.setSelection(accountBean.getAccountName().length());
        mEtCompleteInput.dismissDropDown();
    }

    @Override
    public void onDataChange(int size) {
    }

    @Override
    public void setVertifyCodeBtState(boolean enabled, String text) {
        mBtLoginSendVertifyCode.setEnabled(enabled);
        mBtLoginSendVertifyCode.setText(text);
    }

    @Override
    public void setVertifyCodeLoading(boolean loading) {
        // Disabled while the request runs. Once a code is sent, setVertifyCodeBtState keeps the
        // button disabled through the countdown.
        mBtLoginSendVertifyCode.setEnabled(!loading);
        mIvVertifyLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        // The login button stays disabled while its animation runs, so it cannot be pressed twice
        // during one request.
        mBtLoginLogin.setEnabled(false);
        mBtLoginLogin.handleAnimation(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mBtLoginLogin.setEnabled(true);
        mBtLoginLogin.handleAnimation(false);
    }

    @Override
    public void showMessage(String message) {
        // Errors appear in the tip under the form, which the next click clears.
        mTvErrorTip.setText(message);
    }

    @Override
    public void loginSuccess() {
        DeviceUtils.hideSoftKeyboard(mActivity, mEtLoginPassword);
        // Other activities are closed before home starts and this one finishes, so home is left
        // alone in the back stack.
        ActivityHandler.getInstance().finishAllActivityEcepteCurrent();
        startActivity(new Intent(mActivity, HomeActivity.class));
        mActivity.finish();
    }

    @Override
    public void completeUserInfo(AuthBean authBean) {
        // The same stack reset as loginSuccess, but the auth is handed on under "bundle_user_auth"
        // to the profile-completion screen.
        ActivityHandler.getInstance().finishAllActivityEcepteCurrent();
        Bundle data = new Bundle();
        data.putParcelable("bundle_user_auth", authBean);
        CompleteUserInfoActivity.start(mActivity, data);
        mActivity.finish();
    }

    @Override
    public void completeAccount(String provider, String accessToken, String name) {
        // This screen is not finished, so backing out of account completion returns to login.
        CompleteAccountActivity.start(mActivity, provider, accessToken, name);
    }
}
