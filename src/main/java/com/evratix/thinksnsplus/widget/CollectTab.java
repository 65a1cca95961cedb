/*
 * Supplies the segmented-style tab titles for a pager indicator built on TabSelectView, one title
 * view per entry of the inherited mStringList. Each title gets a theme colour for its normal state
 * and white for its selected state. Its background is chosen by position so the row reads as one
 * joined control, and tapping it moves the inherited mViewPager to that tab.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.thinksnsplus.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * @Describe 收藏tab
 */

public class CollectTab extends TabSelectView {
    public CollectTab(Context context) {
        super(context);
    }


    @NonNull
    @Override
    public  IPagerTitleView getSimplePagerTitleView(Context context, final int index) {
        CollectTabTitleView clipPagerTitleView = new CollectTabTitleView(context);
        clipPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.important_for_theme));
        clipPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.white));
        clipPagerTitleView.setText(mStringList.get(index));
        // The first branch wins, so a single tab gets the left background, not the right one. With
        // three tabs, index 0 is left, index 2 (size - 1) is right and index 1 is middle.
        if (index == 0) {// 左边的
            clipPagerTitleView.setBackgroundResource(R.drawable.selector_collect_left_tab);
        } else if (index == mStringList.size() - 1) {
            clipPagerTitleView.setBackgroundResource(R.drawable.selector_collect_right_tab);
        } else {
            clipPagerTitleView.setBackgroundResource(R.drawable.selector_collect_middle_tab);
        }
        clipPagerTitleView.setMinWidth(UIUtil.dip2px(context, 65));
        clipPagerTitleView.setOnClickListener((v) -> {
            mViewPager.setCurrentItem(index);
        });
        return clipPagerTitleView;
    }

    public CollectTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollectTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
