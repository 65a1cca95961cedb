package com.evratix.thinksnsplus.utils

import android.view.View

/**
 * Where a popup goes next to its anchor view.
 */
object PopupWindowUtil {
    /**
     * The window position for contentView: above the anchor when there is room, else below it (second:
     * true, the arrow points up). first = [x, y, unused, arrow position 0..100 across the popup]; isOut
     * puts the popup at the anchor's end side (a message of this user's), else at its start.
     */
    @JvmStatic
    fun calculatePopWindowPos(anchor: View, contentView: View, isOut: Boolean): Pair<IntArray, Boolean> {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val width = contentView.measuredWidth
        val height = contentView.measuredHeight
        val screenWidth = anchor.resources.displayMetrics.widthPixels
        val below = location[1] < height
        val x = if (isOut) (location[0] + anchor.width - width).coerceAtLeast(0) else location[0].coerceAtMost((screenWidth - width).coerceAtLeast(0))
        val y = if (below) location[1] + anchor.height else location[1] - height
        val arrowCenter = location[0] + anchor.width / 2 - x
        val bias = if (width == 0) 50 else (arrowCenter * 100 / width).coerceIn(0, 100)
        return Pair(intArrayOf(x, y, 0, bias), below)
    }
}
