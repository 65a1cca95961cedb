/*
 * Shows the forgotten-password form and forwards its two actions to the presenter. The send button
 * asks for a code for the trimmed phone, and the confirm button submits phone, code and new
 * password, all trimmed. The presenter drives the view back through setSendingCode, the loading
 * calls, showMessage and findPasswordSuccess. On success a toast shows and the sign-in screen
 * replaces this activity.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.edittext.PasswordEditText;
import com.evratix.common.utils.ToastUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.newlogin.login.PasswordLoginActivity;

/**
 * Forgotten password: the phone, the code sent to it and a new password (finding by e-mail stays hidden).
 */
public class FindPasswordFragment extends TSFragment<FindPasswordContract.Presenter> implements FindPasswordContract.View {
    TextView mTvErrorTip;
    DeleteEditText mEtPhone;
    TextView mBtSendVertifyCode;
    ImageView mIvVertifyLoading;
    RelativeLayout mRlSendVertifyCodeContainer;
    DeleteEditText mEtVertifyCode;
    PasswordEditText mEtPassword;
    LoadingButton mBtSure;
    /**
     * The phone and code rows; SetPasswordFragment fills both from its arguments and then hides
     * this container.
     */
    LinearLayout mLlFindByPhone;
    DeleteEditText mEtEmial;
    LinearLayout mLlFindByEmail;

    public static FindPasswordFragment newInstance() {
        return new FindPasswordFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_find_password;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.find_password);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Trimmed here, so the presenter's mobile-number check sees the number without surrounding
        // spaces.
        mBtSendVertifyCode.setOnClickListener(v -> mPresenter.getVertifyCode(mEtPhone.getText().toString().trim()));
        mBtSure.setOnClickListener(v -> mPresenter.findPassword(mEtPhone.getText().toString().trim(),
                mEtVertifyCode.getText().toString().trim(), mEtPassword.getText().toString().trim()));
    }

    @Override
    public void setSendingCode(boolean sending) {
        // The button is disabled while a request runs so repeated taps cannot ask for more codes,
        // and the spinner shows instead.
        mBtSendVertifyCode.setEnabled(!sending);
        mIvVertifyLoading.setVisibility(sending ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        // The confirm button's animation stands for the loading state; the base showLoading is not
        // called.
        mBtSure.handleAnimation(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mBtSure.handleAnimation(false);
    }

    @Override
    public void showMessage(String message) {
        mTvErrorTip.setText(message);
    }

    @Override
    public void findPasswordSuccess() {
        ToastUtils.showToast(mActivity, getString(R.string.find_password_success));
        // The sign-in screen starts before this activity finishes, so the user lands there and not
        // on the screen below in the back stack.
        startActivity(new Intent(mActivity, PasswordLoginActivity.class));
        mActivity.finish();
    }
}
