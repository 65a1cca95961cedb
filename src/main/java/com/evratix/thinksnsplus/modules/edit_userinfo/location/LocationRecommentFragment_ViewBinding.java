/*
 * Binds a location fragment's views from an inflated layout and sends clicks on four of them
 * (current location text, location icon, cancel text, toolbar center) to the fragment's single
 * onViewClicked method. The constructor looks up each view by id, casts it to the field's type and
 * stores it on the target. Each clickable view is also kept in a field here so that unbind can
 * detach its listener. unbind is meant to run once: it clears the target's fields, the listeners
 * and the target reference, and a second call throws.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;

public class LocationRecommentFragment_ViewBinding<T extends LocationRecommentFragment> implements Unbinder {
  public T target;

  public View currentLocationView;

  public View locationView;

  public View cancelView;

  public View toolbarCenterView;

  @UiThread
  public LocationRecommentFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source rather than returning null; the
    // description string only feeds that error message, naming the field and method that needed
    // the view.
    view = Utils.findRequiredView(source, R.id.tv_current_location, "field 'mTvCurrentLocation' and method 'onViewClicked'");
    target.mTvCurrentLocation = Utils.castView(view, R.id.tv_current_location, "field 'mTvCurrentLocation'", TextView.class);
    currentLocationView = view;
    // The debouncing listener ignores a click that arrives before the previous one's reset has
    // run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onViewClicked'");
    target.mIvLocation = Utils.castView(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views get no listener, so no reference to them is kept in this object.
    target.mIvAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'mIvAnimation'", ImageView.class);
    target.mRvHotCity = Utils.findRequiredViewAsType(source, R.id.rv_hot_city, "field 'mRvHotCity'", RecyclerView.class);
    // This id and the toolbar one below come from other modules' R classes, so the layout must
    // still contain those views or construction fails.
    view = Utils.findRequiredView(source, com.evratix.thinksns.chat.R.id.tv_cancel, "field 'mTvSearchCancel' and method 'onViewClicked'");
    target.mTvSearchCancel = Utils.castView(view, com.evratix.thinksns.chat.R.id.tv_cancel, "field 'mTvSearchCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvHotCityTip = Utils.findRequiredViewAsType(source, R.id.tv_hot_city_tip, "field 'mTvHotCityTip'", TextView.class);
    // Only a listener is attached here: the fragment has no field for this view, so unbind has no
    // target field to clear for it.
    view = Utils.findRequiredView(source, com.zycx.video.R.id.tv_toolbar_center, "method 'onViewClicked'");
    toolbarCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // With this guard, a second unbind fails with a clear message instead of a
    // NullPointerException on the already-cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCurrentLocation = null;
    target.mIvLocation = null;
    target.mIvAnimation = null;
    target.mRvHotCity = null;
    target.mTvSearchCancel = null;
    target.mTvHotCityTip = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target, and the views could otherwise keep the fragment reachable.
    currentLocationView.setOnClickListener(null);
    currentLocationView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    toolbarCenterView.setOnClickListener(null);
    toolbarCenterView = null;

    this.target = null;
  }
}
