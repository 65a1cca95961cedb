/*
 * Attaches the views of the login layout to fields of a LoginFragment and later detaches them. The
 * constructor finds each required view in the source hierarchy by id, casts it to the field's type
 * and assigns it. It also gives the look-around text a debounced click handler that forwards to
 * the fragment's onClick. unbind must come after the constructor and only once: it nulls every
 * bound field, removes that click listener and clears target, so a second call throws.
 */
package com.evratix.thinksnsplus.modules.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.thinksns.chat.R;

/**
 * The type parameter lets the same binding fill the fields of any LoginFragment subclass.
 */
public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; it becomes null once unbind finishes, which
   * marks this binding as released.
   */
  public T target;

  /**
   * Holds the look-around view apart from the fragment's field so unbind can still reach it to
   * remove its listener.
   */
  public View lookAroundView;

  /**
   * Runs on the UI thread. Each lookup fails with an exception if the id is missing or the view
   * has the wrong type, and the description string names the field involved.
   */
  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    target.mBtLoginLogin = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.bt_login_login, "field 'mBtLoginLogin'", LoadingButton.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    // The view is found once and serves both the field and the click handler, so the description
    // names both.
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.tv_look_around, "field 'mTvLookAround' and method 'onClick'");
    target.mTvLookAround = Utils.castView(view, com.evratix.thinksnsplus.R.id.tv_look_around, "field 'mTvLookAround'", TextView.class);
    lookAroundView = view;
    // The debouncing listener drops rapid repeated taps, so onClick fires once per burst and not
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvLoginByWechat = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_wx_login, "field 'mTvLoginByWechat'", TextView.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mEtCompleteInput = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.et_complete_input, "field 'mEtCompleteInput'", AppCompatAutoCompleteTextView.class);
    target.mTvLoginByQq = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_login_by_qq, "field 'mTvLoginByQq'", TextView.class);
    target.mTvLoginByWeibo = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_login_by_weibo, "field 'mTvLoginByWeibo'", TextView.class);
    target.mTvVerifyLogin = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_verify_login, "field 'mTvVerifyLogin'", TextView.class);
    // Bound as a plain View because no cast is requested.
    target.mFlPlaceholder = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.fl_placeholder, "field 'mFlPlaceholder'");
    target.mRlLoginByVertify = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rl_login_by_vertify, "field 'mRlLoginByVertify'", RelativeLayout.class);
    target.mEtLoginVertifyCode = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.et_login_vertify_code, "field 'mEtLoginVertifyCode'", EditText.class);
    target.mBtLoginSendVertifyCode = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.bt_login_send_vertify_code, "field 'mBtLoginSendVertifyCode'", TextView.class);
    target.mTvLoginWelcome = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_login_welcome, "field 'mTvLoginWelcome'", TextView.class);
    target.mIvVertifyLoading = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_vertify_loading, "field 'mIvVertifyLoading'", ImageView.class);
    target.mIvExit = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_exit, "field 'mIvExit'", ImageView.class);
    target.mRlTouristorContainer = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rl_touristor_container, "field 'mRlTouristorContainer'", RelativeLayout.class);
    target.mLlPsdContainer = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_psd_container, "field 'mLlPsdContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the check and the nulling below work on one reference.
    T target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtLoginPhone = null;
    target.mEtLoginPassword = null;
    target.mBtLoginLogin = null;
    target.mTvErrorTip = null;
    target.mTvLookAround = null;
    target.mTvLoginByWechat = null;
    target.mIvClear = null;
    target.mEtCompleteInput = null;
    target.mTvLoginByQq = null;
    target.mTvLoginByWeibo = null;
    target.mTvVerifyLogin = null;
    target.mFlPlaceholder = null;
    target.mRlLoginByVertify = null;
    target.mEtLoginVertifyCode = null;
    target.mBtLoginSendVertifyCode = null;
    target.mTvLoginWelcome = null;
    target.mIvVertifyLoading = null;
    target.mIvExit = null;
    target.mRlTouristorContainer = null;
    target.mLlPsdContainer = null;

    // Removing the listener drops the anonymous listener's reference to target, so the view no
    // longer keeps the fragment alive.
    lookAroundView.setOnClickListener(null);
    lookAroundView = null;

    // Cleared last so that any later unbind call hits the check above.
    this.target = null;
  }
}
