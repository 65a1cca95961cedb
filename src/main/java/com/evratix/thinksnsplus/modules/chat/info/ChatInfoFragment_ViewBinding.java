/*
 * Binds the views of a chat-info screen into fields of a ChatInfoFragment and routes taps on
 * twelve of those views to the fragment's single onClick method. The constructor looks each view
 * up by id in the given source view hierarchy, casts it where a typed field needs it, and writes
 * it into the target. For each clickable view it keeps its own reference, so that unbind can later
 * detach the listener. Call unbind once, after the layout is no longer in use: it clears the 26
 * target fields, the listeners and the held views, and then drops the target.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.R;
import com.evratix.baseproject.widget.EmptyView;
import com.evratix.baseproject.widget.UserAvatarView;

/**
 * Type parameter T lets the same binding serve ChatInfoFragment or any subclass of it, since every
 * assignment only touches fields that the base type declares.
 */
public class ChatInfoFragment_ViewBinding<T extends ChatInfoFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, and unbind also uses it as its "already
   * cleared" flag, so it must stay non-null until then.
   */
  public T target;

  /**
   * The twelve view fields from here down are kept only so that unbind can remove the click
   * listeners attached in the constructor; three of them (group portrait, group name, QR code)
   * have no matching field on the target.
   */
  public View userPortraitView;

  public View addUserView;

  public View toAllMembersView;

  public View transferView;

  public View clearMessageView;

  public View deleteGroupView;

  public View searchChatRecordView;

  public View setChatBgView;

  public View groupAnnouncementView;

  public View groupPortraitView;

  public View groupNameView;

  public View groupQrCodeView;

  /**
   * Must run on the UI thread after the layout is inflated, because every lookup uses findRequired
   * and throws IllegalStateException, naming the field in its message, if an id is absent from
   * source or a cast fails.
   */
  @UiThread
  public ChatInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A single local is reused for each clickable view: it is looked up, optionally cast into a
    // target field, stored in its own field, and then given a listener, always in that order.
    View view;
    // Utils.findRequiredView finds by id without a type check; the following castView does the
    // check, so a view that is clickable but also bound to a typed field needs both calls.
    view = Utils.findRequiredView(source, R.id.iv_user_portrait, "field 'mIvUserPortrait' and method 'onClick'");
    target.mIvUserPortrait = Utils.castView(view, R.id.iv_user_portrait, "field 'mIvUserPortrait'", UserAvatarView.class);
    userPortraitView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the reset posted after
    // the first one has run, so quick double taps reach target.onClick only once; every listener
    // here forwards the same View, and the fragment must tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views that are never clicked are fetched and cast in one step with findRequiredViewAsType
    // and are not kept by the binding, since unbind only has to null the target field.
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvGroupHeader = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_group_header, "field 'mTvGroupHeader'", TextView.class);
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.iv_add_user, "field 'mIvAddUser' and method 'onClick'");
    target.mIvAddUser = Utils.castView(view, com.evratix.thinksnsplus.R.id.iv_add_user, "field 'mIvAddUser'", ImageView.class);
    addUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlSingle = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_single, "field 'mLlSingle'", LinearLayout.class);
    target.mRvMemberList = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rv_member_list, "field 'mRvMemberList'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.tv_to_all_members, "field 'mTvToAllMembers' and method 'onClick'");
    target.mTvToAllMembers = Utils.castView(view, com.evratix.thinksnsplus.R.id.tv_to_all_members, "field 'mTvToAllMembers'", TextView.class);
    toAllMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlGroup = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_group, "field 'mLlGroup'", LinearLayout.class);
    // The field mLlManager is filled from tv_transfer and typed TextView; the binding goes by the
    // id and the declared type, not by the field's name.
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.tv_transfer, "field 'mLlManager' and method 'onClick'");
    target.mLlManager = Utils.castView(view, com.evratix.thinksnsplus.R.id.tv_transfer, "field 'mLlManager'", TextView.class);
    transferView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.tv_clear_message, "field 'mTvClearMessage' and method 'onClick'");
    target.mTvClearMessage = Utils.castView(view, com.evratix.thinksnsplus.R.id.tv_clear_message, "field 'mTvClearMessage'", TextView.class);
    clearMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.tv_delete_group, "field 'mTvDeleteGroup' and method 'onClick'");
    target.mTvDeleteGroup = Utils.castView(view, com.evratix.thinksnsplus.R.id.tv_delete_group, "field 'mTvDeleteGroup'", TextView.class);
    deleteGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvGroupPortrait = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.iv_group_portrait, "field 'mIvGroupPortrait'", ImageView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_group_name, "field 'mTvGroupName'", TextView.class);
    target.mScBlockMessage = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.sc_block_message, "field 'mScBlockMessage'", SwitchCompat.class);
    // No type argument is given, so mLlContainer, mVLineFindMember and the two arrow views are
    // stored as plain View references and no cast can fail for them.
    target.mLlContainer = Utils.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mEmptyView = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
    target.mRlBlockMessage = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rl_block_message, "field 'mRlBlockMessage'", RelativeLayout.class);
    target.mVLineFindMember = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.v_line_find_member, "field 'mVLineFindMember'");
    target.mIvGropIconArrow = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.iv_grop_icon_arrow, "field 'mIvGropIconArrow'");
    target.mIvGropNameArrow = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.iv_grop_name_arrow, "field 'mIvGropNameArrow'");
    target.mRlTopMessage = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rl_top_message, "field 'mRlTopMessage'", RelativeLayout.class);
    target.mScTopMessage = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.sc_top_message, "field 'mScTopMessage'", SwitchCompat.class);
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.tv_search_chat_record, "field 'mTvSearchRecord' and method 'onClick'");
    target.mTvSearchRecord = Utils.castView(view, com.evratix.thinksnsplus.R.id.tv_search_chat_record, "field 'mTvSearchRecord'", TextView.class);
    searchChatRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.tv_set_chat_bg, "field 'mTvSetBg' and method 'onClick'");
    target.mTvSetBg = Utils.castView(view, com.evratix.thinksnsplus.R.id.tv_set_chat_bg, "field 'mTvSetBg'", TextView.class);
    setChatBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_group_announcement, "field 'mLLGroupAnnouncement' and method 'onClick'");
    target.mLLGroupAnnouncement = Utils.castView(view, com.evratix.thinksnsplus.R.id.ll_group_announcement, "field 'mLLGroupAnnouncement'", LinearLayout.class);
    groupAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvGroupAnnouncement = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.tv_group_announcement, "field 'mTvGroupAnnouncement'", TextView.class);
    // These last three views are bound for clicks only: the description string names just the
    // method, and no target field is written.
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_group_portrait, "method 'onClick'");
    groupPortraitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_group_name, "method 'onClick'");
    groupNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.evratix.thinksnsplus.R.id.ll_group_qrCode, "method 'onClick'");
    groupQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires any override of unbind to call this version, or the fields, listeners and
   * stored views listed below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so the guard and every field reset below act on one
    // reference even though this.target is cleared at the end.
    T target = this.target;
    // A second call finds target already null and throws, so unbind is safe to call only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 26 fields that the constructor filled on the fragment, in the same order, so that
    // none of them points to a view after unbinding.
    target.mIvUserPortrait = null;
    target.mTvUserName = null;
    target.mTvGroupHeader = null;
    target.mIvAddUser = null;
    target.mLlSingle = null;
    target.mRvMemberList = null;
    target.mTvToAllMembers = null;
    target.mLlGroup = null;
    target.mLlManager = null;
    target.mTvClearMessage = null;
    target.mTvDeleteGroup = null;
    target.mIvGroupPortrait = null;
    target.mTvGroupName = null;
    target.mScBlockMessage = null;
    target.mLlContainer = null;
    target.mEmptyView = null;
    target.mRlBlockMessage = null;
    target.mVLineFindMember = null;
    target.mIvGropIconArrow = null;
    target.mIvGropNameArrow = null;
    target.mRlTopMessage = null;
    target.mScTopMessage = null;
    target.mTvSearchRecord = null;
    target.mTvSetBg = null;
    target.mLLGroupAnnouncement = null;
    target.mTvGroupAnnouncement = null;

    // For each of the twelve stored clickable views, the listener is removed before the reference
    // is dropped; removing it is what stops a late click from calling onClick on a fragment whose
    // fields are now null.
    userPortraitView.setOnClickListener(null);
    userPortraitView = null;
    addUserView.setOnClickListener(null);
    addUserView = null;
    toAllMembersView.setOnClickListener(null);
    toAllMembersView = null;
    transferView.setOnClickListener(null);
    transferView = null;
    clearMessageView.setOnClickListener(null);
    clearMessageView = null;
    deleteGroupView.setOnClickListener(null);
    deleteGroupView = null;
    searchChatRecordView.setOnClickListener(null);
    searchChatRecordView = null;
    setChatBgView.setOnClickListener(null);
    setChatBgView = null;
    groupAnnouncementView.setOnClickListener(null);
    groupAnnouncementView = null;
    groupPortraitView.setOnClickListener(null);
    groupPortraitView = null;
    groupNameView.setOnClickListener(null);
    groupNameView = null;
    groupQrCodeView.setOnClickListener(null);
    groupQrCodeView = null;

    // Clearing the target last both releases the fragment and arms the guard above against a
    // repeated call.
    this.target = null;
  }
}
