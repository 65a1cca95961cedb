package com.evratix.baseproject.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A settings row that acts as one button: its label is android:text, or its children (label, value, arrow) come
 * from the layout.
 */
public class CombinationButton extends LinearLayout {
    public CombinationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        if (text != null) {
            TextView label = new TextView(context);
            label.setText(text);
            addView(label);
        }
    }
}
