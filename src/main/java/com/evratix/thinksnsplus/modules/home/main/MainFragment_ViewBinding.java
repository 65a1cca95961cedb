/*
 * Wires the views of the main fragment's layout into the fragment's fields and later clears them.
 * The constructor looks up each view by id in the given source view, casts it to the expected
 * widget type and assigns it to the target. unbind nulls those same fields and drops the target,
 * so a second unbind fails. The constructor must run on the UI thread, and unbind should follow it
 * exactly once.
 */
package com.evratix.thinksnsplus.modules.home.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.evratix.thinksnsplus.R;

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
  public T target;

  @UiThread
  public MainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of the wrong type, fails at bind time, and
    // the quoted field name is what the failure reports.
    target.mStatusBarPlaceholder = Utils.findRequiredView(source, R.id.v_status_bar_placeholder, "field 'mStatusBarPlaceholder'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, com.evratix.thinksns.chat.R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mTopBanner = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'mTopBanner'", Banner.class);
    target.mRvTopClassify = Utils.findRequiredViewAsType(source, R.id.rv_home_top_classify, "field 'mRvTopClassify'", RecyclerView.class);
    target.tvHomeTopSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_top_search, "field 'tvHomeTopSearch'", TextView.class);
    target.mMainToolbar = Utils.findRequiredViewAsType(source, com.youth.banner.R.id.toolbar, "field 'mMainToolbar'", Toolbar.class);
    target.mLlMainCoanter = Utils.findRequiredViewAsType(source, R.id.ll_main_contiaenr, "field 'mLlMainCoanter'", LinearLayout.class);
    target.mTopRightIcon = Utils.findRequiredViewAsType(source, R.id.tv_homt_top_right, "field 'mTopRightIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Throwing here makes a double unbind visible instead
    // of letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStatusBarPlaceholder = null;
    target.mAppBarLayout = null;
    target.mTopBanner = null;
    target.mRvTopClassify = null;
    target.tvHomeTopSearch = null;
    target.mMainToolbar = null;
    target.mLlMainCoanter = null;
    target.mTopRightIcon = null;

    this.target = null;
  }
}
