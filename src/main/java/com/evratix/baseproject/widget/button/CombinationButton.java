package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A settings row that acts as one button: its children (label, value, arrow) come from the layout.
 */
public class CombinationButton extends LinearLayout {
    public CombinationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }
}
