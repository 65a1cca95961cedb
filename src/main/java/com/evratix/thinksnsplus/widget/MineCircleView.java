package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The personal centre's circle area; the header only binds it.
 */
public class MineCircleView extends View {
    public MineCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
