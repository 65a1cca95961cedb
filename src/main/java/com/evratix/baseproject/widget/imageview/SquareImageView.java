/*
 * Measures with the width spec in both directions, so the image is sized from its width alone.
 */
package com.evratix.baseproject.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An image as high as it is wide.
 */
public class SquareImageView extends FilterImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes, for example, a cell exactly 300 px wide
        // measure 300 px high.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
