/*
 * Finds each view of the personal-center container fragment's layout inside a given root view and
 * stores it in the matching field of that fragment, then clears those fields again on unbind. The
 * constructor does all lookups at once, so every bound field is usable as soon as it returns. The
 * stored target doubles as the binding state: set on construction, nulled on unbind, so unbind
 * works at most once per binding.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksns.chat.R;
import com.evratix.thinksnsplus.widget.MineCircleView;

public class PersonalCenterContainerFragment_ViewBinding<T extends PersonalCenterContainerFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null here means the bindings have already
   * been cleared.
   */
  public T target;

  @UiThread
  public PersonalCenterContainerFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", UserAvatarView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, com.youth.banner.R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.mTvUserIntro = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_user_intro, "field 'mTvUserIntro'", TextView.class);
    // This lookup returns the view uncast, so the field only needs to accept a plain View; the
    // same holds for the other findRequiredView calls.
    target.mLlDynamicCountContainer = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_dynamic_count_container, "field 'mLlDynamicCountContainer'");
    target.mTvDynamicCount = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_dynamic_count, "field 'mTvDynamicCount'", TextView.class);
    target.mMineCircleView = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.mine_mcv_view, "field 'mMineCircleView'", MineCircleView.class);
    target.mBtChat = Utils.findRequiredViewAsType(source, R.id.bt_chat, "field 'mBtChat'", TextView.class);
    target.mBtFollow = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.bt_follow, "field 'mBtFollow'", TextView.class);
    target.mTvUserCircleCount = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_circle_count, "field 'mTvUserCircleCount'", TextView.class);
    target.mLlChatContainer = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_chat_container, "field 'mLlChatContainer'");
    target.mLlineView = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_line, "field 'mLlineView'");
    target.mTvCertify = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_verify, "field 'mTvCertify'", TextView.class);
    target.mIvCertify = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_verify_icon, "field 'mIvCertify'", ImageView.class);
    target.mTvAddres = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddres'", TextView.class);
    target.mLlCertify = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_verify, "field 'mLlCertify'", LinearLayout.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_address, "field 'mLlAddress'", LinearLayout.class);
    target.mFlDeleted = Utils.findRequiredView(source, R.id.fl_deleted, "field 'mFlDeleted'");
    target.mIvRefresh = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, com.youth.banner.R.id.tv_name, "field 'mTvToolbarCenter'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mIvMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvMore'", ImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRlToolbar = Utils.findRequiredView(source, com.zycx.video.R.id.rl_toolbar, "field 'mRlToolbar'");
    target.mVLineToolbar = Utils.findRequiredView(source, R.id.v_line_toolbar, "field 'mVLineToolbar'");
    target.mLlUserTags = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_user_tags, "field 'mLlUserTags'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the fragment drop its references to these views once its view is
    // torn down, even while the fragment object itself stays alive.
    target.mIvHeadIcon = null;
    target.tv_user_name = null;
    target.mTvUserIntro = null;
    target.mLlDynamicCountContainer = null;
    target.mTvDynamicCount = null;
    target.mMineCircleView = null;
    target.mBtChat = null;
    target.mBtFollow = null;
    target.mTvUserCircleCount = null;
    target.mLlChatContainer = null;
    target.mLlineView = null;
    target.mTvCertify = null;
    target.mIvCertify = null;
    target.mTvAddres = null;
    target.mLlCertify = null;
    target.mLlAddress = null;
    target.mFlDeleted = null;
    target.mIvRefresh = null;
    target.mTvToolbarCenter = null;
    target.mIvBack = null;
    target.mIvShare = null;
    target.mIvMore = null;
    target.mAppBarLayout = null;
    target.mRlToolbar = null;
    target.mVLineToolbar = null;
    target.mLlUserTags = null;

    // Cleared only after every field is reset, so a repeated call is caught by the null check
    // above.
    this.target = null;
  }
}
