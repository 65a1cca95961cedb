/*
 * Lets the user confirm or edit the name for a new account linked to a third-party sign-in. The
 * arguments carry the provider, the access token and a suggested name. A button click sends all
 * three to the presenter, with the name trimmed. The presenter reports back through showMessage on
 * errors or through completeSuccess, which opens home.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivity;

public class CompleteAccountFragment extends TSFragment<CompleteAccountContract.Presenter>
        implements CompleteAccountContract.View {
    private EditText mEtName;
    private TextView mTvErrorTip;

    public static CompleteAccountFragment newInstance(Bundle extras) {
        CompleteAccountFragment fragment = new CompleteAccountFragment();
        // Null extras become an empty Bundle, so getArguments() is never null later and missing
        // keys simply read as null.
        fragment.setArguments(extras == null ? new Bundle() : extras);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_complete_account;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.complete_account);
    }

    @Override
    protected void initView(View rootView) {
        mEtName = rootView.findViewById(R.id.et_complete_name);
        mTvErrorTip = rootView.findViewById(R.id.tv_error_tip);
        // An absent name reads as null, and TextView shows null text as empty, so the field starts
        // blank.
        mEtName.setText(getArguments().getString(CompleteAccountActivity.BUNDLE_NAME));
        rootView.findViewById(R.id.bt_complete).setOnClickListener(v -> {
            // The previous error is hidden before each attempt, so an old message does not stay on
            // screen during the new request.
            mTvErrorTip.setVisibility(View.GONE);
            mPresenter.completeAccount(getArguments().getString(CompleteAccountActivity.BUNDLE_PROVIDER),
                    getArguments().getString(CompleteAccountActivity.BUNDLE_ACCESS_TOKEN), mEtName.getText().toString().trim());
        });
    }

    @Override
    public void showMessage(String message) {
        // Every message, whether from name checks or from the server, appears in this inline tip.
        mTvErrorTip.setText(message);
        mTvErrorTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void completeSuccess() {
        startActivity(new Intent(mActivity, HomeActivity.class));
        // Finishing the host activity takes this screen off the back stack once home is open.
        mActivity.finish();
    }
}
