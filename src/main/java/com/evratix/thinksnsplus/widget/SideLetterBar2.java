package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The letter index beside a list: one row per letter; tapping one shows it on the overlay and tells the listener.
 */
public class SideLetterBar2 extends LinearLayout {
    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    private OnLetterChangedListener mListener;
    private TextView mOverlay;

    public SideLetterBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setOverlay(TextView overlay) {
        mOverlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        mListener = listener;
    }

    /** The letters to show, in order; they may come from any thread and are laid out on the main one. */
    public void setmLetters(String[] letters) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> setmLetters(letters));
            return;
        }
        removeAllViews();
        for (String letter : letters) {
            TextView row = new TextView(getContext());
            row.setText(letter);
            row.setGravity(Gravity.CENTER);
            row.setOnClickListener(v -> {
                if (mOverlay != null) {
                    mOverlay.setText(letter);
                    mOverlay.setVisibility(View.VISIBLE);
                }
                if (mListener != null) mListener.onLetterChanged(letter);
            });
            addView(row);
        }
    }
}
