/*
 * A HackyViewPager that also reports confirmed single taps through the onSingleTap callback. Every
 * touch event is copied to a gesture detector before normal dispatch, so paging and child handling
 * are not changed.
 */
package com.evratix.thinksnsplus.modules.personal.gallery

import android.content.Context
import android.support.v4.view.GestureDetectorCompat
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.evratix.baseproject.widget.photoview.HackyViewPager

class GalleryViewPager @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : HackyViewPager(context, attr) {
    private var gestureDetector: GestureDetectorCompat? = null

    /**
     * Receives the tap event, or nothing if unset.
     */
    var onSingleTap: ((MotionEvent?) -> Unit)? = null


    init {
        gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                onSingleTap?.invoke(e)
                return true
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The detector's result is ignored and super still dispatches, so swipes reach the pager
        // while taps are still detected.
        gestureDetector?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
