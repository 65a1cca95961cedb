package com.evratix.thinksnsplus.modules.password.findpassword;

import android.view.View;

import com.evratix.thinksnsplus.R;

/**
 * The find-password screen with the phone and its code filled in from the arguments and hidden: only the new
 * password is asked.
 */
public class SetPasswordFragment extends FindPasswordFragment implements SetPasswordContract.View {
    @Override
    protected String setCenterTitle() {
        return getString(R.string.set_password);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mEtPhone.setText(getArguments().getString(FindPasswordActivity.BUNDLE_PHONE));
        mEtVertifyCode.setText(getArguments().getString(FindPasswordActivity.BUNDLE_VERIFY_CODE));
        mLlFindByPhone.setVisibility(View.GONE);
    }
}
