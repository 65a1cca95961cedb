package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A settings row: its title (android:text) with an arrow on the right; tapping it opens the setting.
 */
public class CombinationButton extends AppCompatTextView {
    public CombinationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
