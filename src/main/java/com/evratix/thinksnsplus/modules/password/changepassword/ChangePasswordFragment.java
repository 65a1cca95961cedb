/*
 * Collects the old password, the new one and its confirmation, and on submit passes all three raw
 * strings to the presenter, which does any checking. Messages the presenter sends back appear in
 * the inline error tip, not as a toast.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.edittext.PasswordEditText;
import com.evratix.thinksnsplus.R;

/**
 * The signed-in user's password: the old one, the new one twice.
 */
public class ChangePasswordFragment extends TSFragment<ChangePasswordContract.Presenter> implements ChangePasswordContract.View {
    EditText mEtOldPassword;
    EditText mEtNewPassword;
    PasswordEditText mEtSureNewPassword;
    TextView mTvErrorTip;
    TextView mTvSubmit;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.change_password);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The text is read at click time and not trimmed, so spaces the user typed are sent as
        // part of the passwords.
        mTvSubmit.setOnClickListener(v -> mPresenter.changePassword(mEtOldPassword.getText().toString(),
                mEtNewPassword.getText().toString(), mEtSureNewPassword.getText().toString()));
    }

    @Override
    public void showMessage(String message) {
        mTvErrorTip.setText(message);
    }
}
