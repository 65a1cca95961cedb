// Stand-in for wcy10586's OverscrollLayout (com.wcy.overscroll), written for this project: the app only binds it by its type; a plain container.
package com.wcy.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OverScrollLayout extends FrameLayout {
    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
