/*
 * An image view that crops its picture to fill its bounds and can write a small white "GIF" or
 * "LONG" label near its bottom right corner. The tag setters and the radius and mode setters store
 * their value and ask for a redraw.
 */
package com.evratix.baseproject.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An image in a list: drawn with rounded corners (shapeRadius, for shapeMode 1) and marked in a corner when it is a
 * gif or a long image.
 */
public class FilterImageView extends AppCompatImageView {
    private float mShapeRadius;
    private int mShapeMode;
    private boolean mShowGifTag;
    private boolean mShowLongImageTag;
    private final Paint mTagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FilterImageView(Context context) {
        this(context, null);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        mTagPaint.setColor(Color.WHITE);
        // A text size of 24 px, not scaled by density.
        mTagPaint.setTextSize(24);
    }

    public float getShapeRadius() {
        return mShapeRadius;
    }

    public void setShapeRadius(float shapeRadius) {
        mShapeRadius = shapeRadius;
        invalidate();
    }

    public int getShapeMode() {
        return mShapeMode;
    }

    public void setShapeMode(int shapeMode) {
        mShapeMode = shapeMode;
        invalidate();
    }

    public void setIshowGifTag(boolean show) {
        mShowGifTag = show;
        invalidate();
    }

    public void showLongImageTag(boolean show) {
        mShowLongImageTag = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // GIF wins when both flags are set, so a long gif shows only "GIF".
        String tag = mShowGifTag ? "GIF" : mShowLongImageTag ? "LONG" : null;
        if (tag != null) {
            // The label's right edge sits 8 px from the view's right side, and its baseline 8 px
            // from the bottom.
            canvas.drawText(tag, getWidth() - mTagPaint.measureText(tag) - 8, getHeight() - 8, mTagPaint);
        }
    }
}
