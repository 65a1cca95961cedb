/*
 * Shows a count as text, caps the display at "99+", and hides the view for a count of zero or
 * below.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small count over an icon: hidden at 0, "99+" above 99.
 */
public class BadgeView extends AppCompatTextView {
    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBadgeCount(int count) {
        // For example, 150 reads "99+" and 7 reads "7".
        setText(count > 99 ? "99+" : String.valueOf(count));
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
