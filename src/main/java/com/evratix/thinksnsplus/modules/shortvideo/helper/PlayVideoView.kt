/*
 * A GoodsVideoView that always loops its source and keeps the player controls hidden: the top and
 * bottom bars, start button, bottom progress bar and replay text. Loading, thumbnail and retry
 * visibility are still driven by the parent's state changes.
 */
package com.evratix.thinksnsplus.modules.shortvideo.helper

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.jzvd.JZDataSource

class PlayVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : GoodsVideoView(context, attrs) {
    override fun setUp(url: String?, title: String?, screen: Int) {
        // The url and title are wrapped in a JZDataSource so looping can be switched on before it
        // reaches the base setUp.
        val dataSource = JZDataSource(url, title)
        dataSource.looping = true
        super.setUp(dataSource, screen)
    }

    /**
     * The empty body stops the base class's normal-state handling from running.
     */
    override fun onStateNormal() {
    }

    /**
     * Only the loading, thumb and retryLayout arguments are used; the other requested visibilities
     * are ignored.
     */
    override fun updateViewVisibility(topCon: Int, bottomCon: Int, start: Int, loading: Int, thumb: Int, bottomPro: Int, retryLayout: Int) {
        topContainer.visibility = View.GONE
        bottomContainer.visibility = View.GONE
        startButton.visibility = View.GONE
        loadingProgressBar.visibility = loading
        thumbImageView.visibility = thumb
        bottomProgressBar.visibility = View.GONE
        mRetryLayout.visibility = retryLayout
    }

    override fun hideStartAndReplay() {
        super.hideStartAndReplay()

        startButton.visibility = View.GONE
        replayTextView.visibility = View.GONE
    }
}
