/*
 * The activity hosts a CollectFragment and injects nothing. CollectFragment is a two-page pager
 * whose titles come from the collect_tabs string array. Its pages are a DynamicListFragment on the
 * "collect" channel and a CollectPageFragment that only shows its layout.
 */
package com.evratix.thinksnsplus.modules.home.mine.collect;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.dynamicV3.base.DynamicListFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The user's favourites, one tab (CollectTab) per kind of collected content: the collected posts (channel
 * "collect"), and circles.
 */
public class MineCircleContainerActivity extends TSActivity<BasePresenter, MineCircleContainerActivity.CollectFragment> {
    @Override
    public CollectFragment getFragment() {
        // Each call returns a new fragment.
        return new CollectFragment();
    }

    @Override
    public void componentInject() {
    }

    public static class CollectFragment extends TSViewPagerFragment<IBasePresenter> {
        @Override
        protected int getBodyLayoutId() {
            // The pager uses its own layout instead of the base class's default body.
            return R.layout.fragment_collect_viewpager;
        }

        @Override
        protected List<String> initTitles() {
            // Titles pair with the pages of initFragments by position.
            return Arrays.asList(getResources().getStringArray(R.array.collect_tabs));
        }

        @Override
        protected List<Fragment> initFragments() {
            // Each call creates a new pair of page fragments.
            return Arrays.asList(DynamicListFragment.newInstance("collect", null), new CollectPageFragment());
        }
    }

    /** A kind of collected content that nothing collects yet (circles). */
    public static class CollectPageFragment extends TSFragment<IBasePresenter> {
        @Override
        protected int getBodyLayoutId() {
            return R.layout.fragment_collect_page;
        }

        /**
         * The page sits inside the pager, so it has no toolbar of its own.
         */
        @Override
        protected boolean showToolbar() {
            return false;
        }
    }
}
