/*
 * Binds a fragment's view fields from an inflated layout. The constructor finds eight views in the
 * source view by resource id and stores each into the matching field of the fragment. unbind sets
 * those fields and the stored target back to null, so a second unbind call throws.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.DynamicDetailMenuViewV2;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;

/**
 * T is bounded by DynamicDetailFragment so the binding can write that fragment's view fields
 * directly.
 */
public class DynamicDetailFragment_ViewBinding<T extends DynamicDetailFragment> implements Unbinder {
    public T target;

    @UiThread
    public DynamicDetailFragment_ViewBinding(T target, View source) {
        // Kept so unbind can clear the fields of this same fragment later.
        this.target = target;

        // A missing id or a view of the wrong class makes findRequiredViewAsType throw. The quoted
        // field name appears in that error.
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.behavior_demo_coordinatorLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mDdDynamicTool = Utils.findRequiredViewAsType(source, R.id.dd_dynamic_tool, "field 'mDdDynamicTool'", DynamicDetailMenuViewV2.class);
        target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'mTvToolbarCenter'", TextView.class);
        target.mTvDyanmicQaTitle = Utils.findRequiredViewAsType(source, R.id.tv_dyanmic_qa_title, "field 'mTvDyanmicQaTitle'", TextView.class);
        target.mIvUserPortrait = Utils.findRequiredViewAsType(source, R.id.iv_user_portrait, "field 'mIvUserPortrait'", UserAvatarView.class);
        target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
        target.mTvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
        // Typed only as ViewGroup, so any container layout bound to this id is accepted.
        target.mLLBottomMenuContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu_container, "field 'mLLBottomMenuContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null after a first unbind, so repeating the call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields drops the fragment's references to the layout's views.
        target.mCoordinatorLayout = null;
        target.mDdDynamicTool = null;
        target.mTvToolbarCenter = null;
        target.mTvDyanmicQaTitle = null;
        target.mIvUserPortrait = null;
        target.mTvToolbarLeft = null;
        target.mTvToolbarRight = null;
        target.mLLBottomMenuContainer = null;

        // Nulling target marks this binding as used. It also causes the check above to fire on a
        // second call.
        this.target = null;
    }
}
