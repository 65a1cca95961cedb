/*
 * Stacks a center-cropped avatar that fills the frame with two hidden 12 dp marks on top: verified
 * in the bottom end corner and member in the bottom start corner. Callers load the avatar through
 * getIvAvatar and show the marks with the two visibility setters.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A user's avatar with the small verified and member marks in its corner.
 */
public class UserAvatarView extends FrameLayout {
    private final ImageView mIvAvatar;
    private final ImageView mIvVerify;
    private final ImageView mIvMember;

    public UserAvatarView(Context context) {
        this(context, null);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mIvAvatar = new ImageView(context);
        mIvAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mIvAvatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 12 dp in pixels; at density 2, each mark is 24 px square.
        int mark = (int) (12 * getResources().getDisplayMetrics().density);
        mIvVerify = mark(context, mark, Gravity.END | Gravity.BOTTOM);
        // The marks are added after the avatar, so they draw over it.
        mIvMember = mark(context, mark, Gravity.START | Gravity.BOTTOM);
    }

    private ImageView mark(Context context, int size, int gravity) {
        ImageView view = new ImageView(context);
        // The marks start GONE and appear only when a caller passes a visible value.
        view.setVisibility(View.GONE);
        addView(view, new LayoutParams(size, size, gravity));
        return view;
    }

    public ImageView getIvAvatar() {
        return mIvAvatar;
    }

    public void setVerifyVisible(int visibility) {
        mIvVerify.setVisibility(visibility);
    }

    public void setMemberVisible(int visibility) {
        mIvMember.setVisibility(visibility);
    }
}
