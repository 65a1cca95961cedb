package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A settings-style row button: its text is the entry's name.
 */
public class CombinationButton extends AppCompatTextView {
    public CombinationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
