/*
 * Binds the UserInfoFragment's view fields and click handlers with Butter Knife, and releases them
 * again. The constructor looks up each view in the source layout, stores it on the target fragment
 * and attaches a debouncing listener to every clickable container. All listeners call the same
 * target.onClick, so the fragment tells them apart by the view it receives. Clickable views are
 * kept in this object's fields so unbind can detach their listeners after clearing the fragment's
 * fields. A binding can be unbound only once.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wcy.overscroll.OverScrollLayout;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksns.chat.R;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class UserInfoFragment_ViewBinding<T extends UserInfoFragment> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public T target;

  /**
   * Each of these View fields holds one clickable container only so its listener can be removed in
   * unbind. Among them, only the city container is also stored on the fragment.
   */
  public View headIconContainerView;

  public View tagContainerView;

  public View changeHeadContainerView;

  public View cityContainerView;

  public View userNameView;

  public View imCodeView;

  public View sexContainerView;

  public View qrContainerView;

  public View userIntroView;

  /**
   * Every lookup is required: if an id is missing from source, Butter Knife throws
   * IllegalStateException with the quoted description. The AsType variants also fail when the view
   * has another class, so the layout and these field types must match.
   */
  @UiThread
  public UserInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'mIvHeadIcon'", UserAvatarView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.et_user_name, "field 'mEtUserName'", EditText.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvSex = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_sex, "field 'mTvSex'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_city, "field 'mTvCity'", TextView.class);
    // The city container is both a fragment field and a click target. It is found once, cast for
    // the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_city_container, "field 'mLlCityContainer' and method 'onClick'");
    target.mLlCityContainer = Utils.castView(view, com.evratix.thinksnsplus.R.id.ll_city_container, "field 'mLlCityContainer'", LinearLayout.class);
    cityContainerView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtUserIntroduce = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.et_user_introduce, "field 'mEtUserIntroduce'", UserInfoInroduceInputView.class);
    target.mTvUserIntroduce = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_user_introduce, "field 'mTvUserIntroduce'", TextView.class);
    target.mEtImNo = Utils.findRequiredViewAsType(source, R.id.et_im_no, "field 'mEtImNo'", DeleteEditText.class);
    target.mTvImNo = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_im_no, "field 'mTvImNo'", TextView.class);
    target.mDvViewGroup = Utils.findRequiredViewAsType(source, com.youth.banner.R.id.overscroll, "field 'mDvViewGroup'", OverScrollLayout.class);
    target.mFlTags = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.fl_tags, "field 'mFlTags'", TagFlowLayout.class);
    target.mTvTagHint = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_tag_hint, "field 'mTvTagHint'", TextView.class);
    target.mTvGoCertification = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_go_certification, "field 'mTvGoCertification'", TextView.class);
    target.mBtManageAddress = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.bt_manage_address, "field 'mBtManageAddress'", CombinationButton.class);
    // No type check: this lookup only requires that the id exists.
    target.mIvArrowImRight = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.iv_im_right_arrow, "field 'mIvArrowImRight'");
    // From here on the containers are click targets only, with no fragment field, so the failure
    // message names just the method.
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.rl_change_head_container, "method 'onClick'");
    changeHeadContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_sex_container, "method 'onClick'");
    sexContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_tag_container, "method 'onClick'");
    tagContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_qr_container, "method 'onClick'");
    qrContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_im_code, "method 'onClick'");
    imCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_user_intro, "method 'onClick'");
    userIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_user_name, "method 'onClick'");
    userNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_head_icon_container, "method 'onClick'");
    headIconContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the old view hierarchy be released while the
    // fragment itself lives on.
    target.mIvHeadIcon = null;
    target.mEtUserName = null;
    target.mTvNickName = null;
    target.mTvSex = null;
    target.mTvCity = null;
    target.mLlCityContainer = null;
    target.mEtUserIntroduce = null;
    target.mTvUserIntroduce = null;
    target.mEtImNo = null;
    target.mTvImNo = null;
    target.mDvViewGroup = null;
    target.mFlTags = null;
    target.mTvTagHint = null;
    target.mTvGoCertification = null;
    target.mBtManageAddress = null;
    target.mIvArrowImRight = null;

    // Listeners are removed before the references are dropped, because each listener captures
    // target and would keep the fragment reachable from the views.
    cityContainerView.setOnClickListener(null);
    cityContainerView = null;
    changeHeadContainerView.setOnClickListener(null);
    changeHeadContainerView = null;
    sexContainerView.setOnClickListener(null);
    sexContainerView = null;
    tagContainerView.setOnClickListener(null);
    tagContainerView = null;
    qrContainerView.setOnClickListener(null);
    qrContainerView = null;
    imCodeView.setOnClickListener(null);
    imCodeView = null;
    userIntroView.setOnClickListener(null);
    userIntroView = null;
    userNameView.setOnClickListener(null);
    userNameView = null;
    headIconContainerView.setOnClickListener(null);
    headIconContainerView = null;

    // Cleared last, so the double-unbind check above trips only after a complete unbind.
    this.target = null;
  }
}
