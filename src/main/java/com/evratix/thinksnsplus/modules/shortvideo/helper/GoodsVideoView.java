package com.evratix.thinksnsplus.modules.shortvideo.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * The app's video player: JzvdStd whose controls' visibility goes through updateViewVisibility, so that subclasses
 * can keep some hidden, with a view over the picture while the cover loads (thumbImageViewHolder).
 */
public class GoodsVideoView extends JzvdStd {
    public View thumbImageViewHolder;

    public GoodsVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageViewHolder = thumbImageView;
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        updateViewVisibility(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
    }

    public void updateViewVisibility(int topCon, int bottomCon, int startBtn, int loadingPro, int thumbImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
    }

    /** Hides the start and replay controls. */
    public void hideStartAndReplay() {
        startButton.setVisibility(View.GONE);
        replayTextView.setVisibility(View.GONE);
    }
}
