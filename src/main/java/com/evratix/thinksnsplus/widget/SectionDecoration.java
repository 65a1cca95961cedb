/*
 * Decoration that gives each group's first row a top gap as tall as the header and paints the band
 * and group title into that gap. Other rows get a one-pixel gap, or none after
 * setIsShowLine(false). A row starts a group when it is at position 0 or its group id differs from
 * the row before, so rows of one group must be adjacent in the adapter. Sizes are given in dp and
 * sp and converted to pixels once, in the constructor.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Puts a header over the first row of each group of a list: a band of bgColor with the group's title.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {
    public interface DecorationCallback {
        long getGroupId(int position);

        String getGroupFirstLine(int position);
    }

    private final DecorationCallback mCallback;
    private final Paint mBg = new Paint();
    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeight;
    private final int mPaddingLeft;
    private boolean mShowLine = true;

    /** heightDp: the header's height; textSizeSp: its title's size; paddingLeftDp: the title's inset. */
    public SectionDecoration(Context context, DecorationCallback callback, int bgColor, int textColor,
                             int heightDp, int textSizeSp, int paddingLeftDp) {
        mCallback = callback;
        mBg.setColor(bgColor);
        mText.setColor(textColor);
        mText.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics()));
        mHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLeftDp, context.getResources().getDisplayMetrics());
    }

    /** False leaves out the thin line between rows of one group. */
    public void setIsShowLine(boolean showLine) {
        mShowLine = showLine;
    }

    private boolean isFirstInGroup(int position) {
        return position == 0 || mCallback.getGroupId(position - 1) != mCallback.getGroupId(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed or not yet bound has no adapter position (-1), so it gets no
        // offset.
        if (position < 0) return;
        outRect.top = isFirstInGroup(position) ? mHeight : mShowLine ? 1 : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || !isFirstInGroup(position)) continue;
            // The band fills the gap getItemOffsets left above the child: with a 30 px header and
            // the child's top at 100, it spans 70 to 100.
            int top = child.getTop() - mHeight;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), child.getTop(), mBg);
            // The baseline sits at top + (height + textSize) / 2, less half the descent, which
            // roughly centres the title in the band.
            c.drawText(mCallback.getGroupFirstLine(position), parent.getPaddingLeft() + mPaddingLeft,
                    top + (mHeight + mText.getTextSize()) / 2 - mText.descent() / 2, mText);
        }
    }
}
