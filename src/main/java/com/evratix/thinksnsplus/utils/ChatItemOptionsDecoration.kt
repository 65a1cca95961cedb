/*
 * Draws grid dividers for a RecyclerView from a single drawable: a vertical bar to the right of
 * each item that is not in the last column, and a horizontal bar below each item that is not in
 * the last row, skipping footers. getItemOffsets reserves the drawable's intrinsic height above
 * every item and its intrinsic width to the right of items outside the last column. Open hook
 * methods let subclasses choose which items get bars, shorten either end of a bar, and cap the
 * height of vertical bars; by default none of them changes anything. Span, column, row and footer
 * checks come from BaseGridDecoration.
 */
package com.evratix.thinksnsplus.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import com.evratix.common.utils.recycleviewdecoration.BaseGridDecoration
import kotlin.math.roundToInt

/**
 * Item options decoration
 */
open class ChatItemOptionsDecoration(val context: Context, @DrawableRes dividerId: Int) : BaseGridDecoration() {

    /**
     * Null when the resource cannot be loaded; onDraw then falls back to the base drawing, and
     * getItemOffsets reserves zero space.
     */
    val mDivider: Drawable? = ContextCompat.getDrawable(context, dividerId)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State?) {
        // drawHorizontal and drawVertical dereference mDivider with !!, so this check must come
        // before them.
        if (mDivider != null) {
            drawHorizontal(c, parent)
            drawVertical(c, parent)
        } else {
            super.onDraw(c, parent, state)
        }
    }

    /**
     * Every item gets top space equal to the divider's height, and only items outside the last
     * column also get right space for the vertical bar. With a 2px by 2px divider in a 3-column
     * grid, column 0 gets (0,2,2,0) and column 2 gets (0,2,0,0).
     */
    override fun getItemOffsets(outRect: Rect, view: View?, parent: RecyclerView, state: RecyclerView.State?) {
        val spanCount = getSpanCount(parent)
        val childCount = getItemCount(parent)
        val itemPosition = getItemPosition(parent, view)
        val drawableWidth = mDivider?.intrinsicWidth ?: 0
        val drawableHeight = mDivider?.intrinsicHeight ?: 0
        if (isLastColum(parent, itemPosition, spanCount, childCount)) {
            // Last-colum item: draw only a divider above (no right divider)
            outRect.set(0, drawableHeight, 0, 0)
        } else {
            // Other items: include room for the right divider
            outRect.set(0, drawableHeight, drawableWidth, 0)
        }
    }

    /**
     * Loops up to the count from getItemCount but fetches attached children by index; indices with
     * no attached child return null and are skipped by child?.let. Each bar starts at the child's
     * right edge plus its right margin, is one intrinsic width wide, and spans the child's height
     * including its vertical margins.
     */
    open fun drawVertical(canvas: Canvas, parent: RecyclerView) {
        val childCount = getItemCount(parent)
        val spanCount = getSpanCount(parent)
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            child?.let {
                val params = it.layoutParams as RecyclerView.LayoutParams
                val top = it.top - params.topMargin
                val bottom = it.bottom + params.bottomMargin
                val left = it.right + params.rightMargin
                val right = it.right + mDivider!!.intrinsicWidth + params.rightMargin
                // Skip footer, it gets no divider
                if (!isFooter(it)) {
                    val position = parent.getChildAdapterPosition(it)
                    if (isNeedDrawVertical(parent, position, spanCount, childCount)) {
                        val topOffsets = getTopCut(parent, position, spanCount, childCount)
                        val bottomOffsets = getBottmCut(parent, position, spanCount, childCount)
                        // The cut hooks shift the ends before the height cap is applied.
                        val realTop = (top + topOffsets)
                        val realBottom = (bottom + bottomOffsets)
                        val height = realBottom - realTop
                        // When a positive max height is set and the bar is taller than it, half of
                        // the excess is trimmed from each end so the bar stays centred. For
                        // example, top 0, bottom 100 and max 48 give an excess of 52 and bounds of
                        // 26 to 74.
                        mDivider!!.setBounds(left, if (getMaxDividerHeight() > 0 && height > getMaxDividerHeight()) {
                            ((realTop + (height - getMaxDividerHeight()).toFloat() / 2).roundToInt())
                        } else {
                            realTop
                        }, right, if (getMaxDividerHeight() > 0 && height > getMaxDividerHeight()) {
                            (realBottom - ((height - getMaxDividerHeight()).toFloat() / 2).roundToInt())
                        } else {
                            realBottom
                        })
                        mDivider.draw(canvas)
                    }
                }
            }
        }
    }

    /**
     * Each bar starts at the child's bottom edge plus its bottom margin and is one divider height
     * tall. It runs from the left margin edge to the divider's width past the right margin edge,
     * so it also covers the spot where it meets the vertical bar to its right.
     */
    open fun drawHorizontal(c: Canvas, parent: RecyclerView) {
        val childCount = getItemCount(parent)
        val spanCount = getSpanCount(parent)
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            child?.let {
                val params = it.layoutParams as RecyclerView.LayoutParams
                val left = it.left - params.leftMargin
                val right = it.right + params.rightMargin + mDivider!!.intrinsicWidth
                val top = it.bottom + params.bottomMargin
                val bottom = top + mDivider!!.intrinsicHeight
                if (!isFooter(it)) {
                    val position = parent.getChildAdapterPosition(it)
                    if (isNeedDrawHorizontal(parent, position, spanCount, childCount)) {
                        // The cuts are added to the ends: positive values move an end to the
                        // right, negative values move it to the left.
                        val leftOffsets = getLeftCut(parent, position, spanCount, childCount)
                        val rightOffsets = getRightCut(parent, position, spanCount, childCount)
                        mDivider!!.setBounds(left + leftOffsets, top, right + rightOffsets, bottom)
                        mDivider.draw(c)
                    }
                }
            }
        }
    }

    /**
     * Whether the given item should be drawn with a right divider
     */
    open fun isNeedDrawVertical(parent: RecyclerView?, position: Int, spanCount: Int, childCount: Int): Boolean {
        return !isLastColum(parent, position, spanCount, childCount)
    }

    /**
     * Whether the given item should be drawn with a bottom divider
     */
    open fun isNeedDrawHorizontal(parent: RecyclerView?, position: Int, spanCount: Int, childCount: Int): Boolean {
        return !isLastRaw(parent, position, spanCount, childCount)
    }

    /**
     * Offset added to the left end of a horizontal bar; the default of 0 keeps the full span.
     */
    open fun getLeftCut(parent: RecyclerView?, position: Int, spanCount: Int, childCount: Int): Int {
        return 0
    }

    open fun getRightCut(parent: RecyclerView?, position: Int, spanCount: Int, childCount: Int): Int {
        return 0
    }

    /**
     * Offset added to the top end of a vertical bar before the height cap is applied; getBottmCut
     * does the same for the bottom end.
     */
    open fun getTopCut(parent: RecyclerView?, position: Int, spanCount: Int, childCount: Int): Int {
        return 0
    }

    open fun getBottmCut(parent: RecyclerView?, position: Int, spanCount: Int, childCount: Int): Int {
        return 0
    }

    /**
     * Max divider height, the excess is cut off equally from each end
     */
    open fun getMaxDividerHeight(): Int {
        // A value of zero or less turns off the cap in drawVertical.
        return 0
    }

    /**
     * Max divider width
     */
    open fun getMaxDividerWidth(): Int {
        return 0
    }

    /**
     * getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view that has no adapter
     * position; the result feeds isLastColum in getItemOffsets.
     */
    open fun getItemPosition(parent: RecyclerView, view: View?): Int {
        return parent.getChildAdapterPosition(view)
    }
}
