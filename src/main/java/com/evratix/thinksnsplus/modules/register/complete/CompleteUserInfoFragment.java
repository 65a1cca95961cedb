/*
 * Lets a new user pick an avatar image and finish signing up. A tap on the avatar opens the system
 * content picker; the chosen image is read into memory, kept in mAvatar and previewed. The
 * complete button hands those bytes to the presenter, which calls completeSuccess once the upload
 * is accepted; that closes the other activities and opens home.
 */
package com.evratix.thinksnsplus.modules.register.complete;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.common.utils.ToastUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The last step of signing up: a new user picks an avatar, then goes home.
 */
public class CompleteUserInfoFragment extends TSFragment<CompleteUserInfoContract.Presenter>
        implements CompleteUserInfoContract.View {
    /** The request code the image picker answers under (RegisterActivity passes it on too). */
    public static final int REQUEST_AVATAR = 8100;

    private ImageView mIvAvatar;
    /**
     * The picked image's bytes; null until a pick succeeds, which the presenter treats as no
     * avatar.
     */
    private byte[] mAvatar;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_complete_user_info;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.complete_user_info);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mIvAvatar = rootView.findViewById(R.id.iv_avatar);
        mIvAvatar.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR));
        // Sends whatever is in mAvatar at tap time, null included.
        rootView.findViewById(R.id.bt_complete).setOnClickListener(v -> mPresenter.uploadAvatar(mAvatar));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, a cancelled pick or an answer without a uri are ignored.
        if (requestCode != REQUEST_AVATAR || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // openInputStream can return null, so the NullPointerException from reading it is caught
        // with the I/O errors and shown as the choose-avatar message.
        try (InputStream in = mActivity.getContentResolver().openInputStream(data.getData())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies up to 8192 bytes a read until read returns -1 at the end of the stream; a
            // failed read leaves the previous mAvatar in place.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            mAvatar = out.toByteArray();
            mIvAvatar.setImageBitmap(BitmapFactory.decodeByteArray(mAvatar, 0, mAvatar.length));
        } catch (IOException | NullPointerException e) {
            showMessage(getString(R.string.complete_user_info_choose_avatar));
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(mActivity, message);
    }

    @Override
    public void completeSuccess() {
        // Other activities are closed before home opens, then this one finishes too.
        ActivityHandler.getInstance().finishAllActivityEcepteCurrent();
        startActivity(new Intent(mActivity, HomeActivity.class));
        mActivity.finish();
    }
}
