/*
 * A horizontal bar with a back image and a row of page titles bound to a ViewPager. initTabView
 * builds one title per string, and from then on the pager and the titles drive each other. A
 * tapped title sets the pager's page, and each page change marks that title selected and the
 * others deselected. The title click handlers read the pager from its field.
 */
package com.evratix.baseproject.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evratix.thinksnsplus.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A toolbar of page titles over a ViewPager: tapping a title turns to its page, and the title of the current
 * page is shown selected. The left image goes back.
 */
public class TabSelectView extends LinearLayout {
    protected List<String> mStringList = new ArrayList<>();
    protected ViewPager mViewPager;
    private final ImageView mIvLeft;
    private final LinearLayout mTitles;

    public TabSelectView(Context context) {
        this(context, null);
    }

    public TabSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mIvLeft = new ImageView(context);
        mIvLeft.setImageResource(R.mipmap.topbar_back);
        // The context must be an Activity, since it is cast to one to go back.
        mIvLeft.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());
        addView(mIvLeft);
        mTitles = new LinearLayout(context);
        mTitles.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 gives the titles all the space after the back image, where they
        // are centred.
        addView(mTitles, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /** 0 hides the left image. */
    public void setLeftImg(int resId) {
        mIvLeft.setImageResource(resId);
        mIvLeft.setVisibility(resId == 0 ? GONE : VISIBLE);
    }

    public void initTabView(ViewPager viewPager, List<String> titles) {
        mViewPager = viewPager;
        mStringList = titles;
        // Clearing earlier titles means a second call does not append to them. Each call still
        // adds another page listener to the pager.
        mTitles.removeAllViews();
        for (int i = 0; i < titles.size(); i++) mTitles.addView((View) getSimplePagerTitleView(getContext(), i));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the pager's current page at once, since no page-change event fires for it.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < mTitles.getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.getChildAt(i);
            // Each title gets its index and the title count. With three titles and position 1,
            // title 1 is selected and titles 0 and 2 are deselected.
            if (i == position) title.onSelected(i, mTitles.getChildCount());
            else title.onDeselected(i, mTitles.getChildCount());
        }
    }

    @NonNull
    public IPagerTitleView getSimplePagerTitleView(Context context, final int index) {
        SimplePagerTitleView title = new SimplePagerTitleView(context);
        title.setNormalColor(ContextCompat.getColor(context, R.color.normal_for_assist_text));
        title.setSelectedColor(ContextCompat.getColor(context, R.color.important_for_content));
        // Reads mStringList, so the list must be set before this is called, as initTabView does.
        title.setText(mStringList.get(index));
        // 10 dp of horizontal padding in pixels, for example 30 px at density 3.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, 0, padding, 0);
        title.setOnClickListener(v -> mViewPager.setCurrentItem(index));
        return title;
    }
}
