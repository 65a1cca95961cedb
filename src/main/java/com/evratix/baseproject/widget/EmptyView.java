/*
 * A vertical, centred pair of an image over a message, shown when there is nothing else to show;
 * callers set the message and the picture.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stands in a list's place when it has nothing to show: an optional picture over a message.
 */
public class EmptyView extends LinearLayout {
    private final ImageView mIvError;
    private final TextView mTvError;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mIvError = new ImageView(context);
        mTvError = new TextView(context);
        mTvError.setGravity(Gravity.CENTER);
        // The image is added first, so it sits above the message.
        addView(mIvError);
        addView(mTvError);
    }

    public void setErrorMessage(String message) {
        mTvError.setText(message);
    }

    /** 0 shows no picture. */
    public void setErrorImag(int resId) {
        mIvError.setImageResource(resId);
        // Resource 0 clears the image and hides it, so the message stands alone in the centre.
        mIvError.setVisibility(resId == 0 ? GONE : VISIBLE);
    }
}
