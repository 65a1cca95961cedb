/*
 * Swaps the button's text for the loading string while loading, and restores the text afterwards.
 */
package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import com.evratix.thinksnsplus.R;

/**
 * A button that reads "loading" while its request runs.
 */
public class LoadingButton extends AppCompatButton {
    private CharSequence mText;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void handleAnimation(boolean loading) {
        if (loading) {
            // The text is saved only on the first true call, so repeated loading calls never save
            // "loading" as the text to restore. A false call with nothing saved does nothing.
            if (mText == null) {
                mText = getText();
            }
            setText(R.string.loading);
        } else if (mText != null) {
            setText(mText);
            mText = null;
        }
    }
}
