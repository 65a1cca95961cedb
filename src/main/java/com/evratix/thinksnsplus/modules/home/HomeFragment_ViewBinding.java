/*
 * Binds a HomeFragment's bottom tab views, badges and pager to its fields from a root view, and
 * routes clicks on five tab containers to the fragment's onClick. The constructor looks up each
 * view by id and throws if one is missing or of the wrong type. It keeps the five clickable
 * containers so unbind can detach their listeners. unbind clears the fragment's fields, removes
 * those listeners and drops the target, so a second call throws.
 */
package com.evratix.thinksnsplus.modules.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.BadgeView;
import com.evratix.commonconfig.widget.NoPullViewPager;
import com.evratix.thinksnsplus.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    /**
     * Held until unbind. Null means the bindings were already cleared, and unbind checks for that.
     */
    public T target;

    /**
     * This and the next four container fields exist only so unbind can remove the click listeners
     * set in the constructor.
     */
    public View homeView;

    public View findView;

    public View messageView;

    public View mineView;

    public View earnGoldView;

    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each of the five clickable containers before it is stored in its own field.
        View view;
        target.mIvHome = Utils.findRequiredViewAsType(source, R.id.iv_home, "field 'mIvHome'", ImageView.class);
        target.mTvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'mTvHome'", TextView.class);
        target.mIvFind = Utils.findRequiredViewAsType(source, R.id.iv_find, "field 'mIvFind'", ImageView.class);
        target.mTvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'mTvFind'", TextView.class);
        target.mIvEarnGold = Utils.findRequiredViewAsType(source, R.id.iv_earn_gold, "field 'mIvEarnGold'", ImageView.class);
        target.mTvEarnGold = Utils.findRequiredViewAsType(source, R.id.tv_earn_gold, "field 'mTvEarnGold'", TextView.class);
        target.mIvMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
        target.mVMessageTip = Utils.findRequiredViewAsType(source, R.id.v_message_tip, "field 'mVMessageTip'", BadgeView.class);
        target.mVFriendTip = Utils.findRequiredViewAsType(source, R.id.v_friend_tip, "field 'mVFriendTip'", BadgeView.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        target.mIvMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
        target.mVMineTip = Utils.findRequiredViewAsType(source, R.id.v_mine_tip, "field 'mVMineTip'", BadgeView.class);
        target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
        target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", NoPullViewPager.class);
        // This id comes from the chat module's R class rather than the app's R, but it is still
        // looked up inside the same source view.
        target.mLlBottomContainer = Utils.findRequiredViewAsType(source, com.evratix.thinksns.chat.R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
        target.mVChatTip = Utils.findRequiredViewAsType(source, R.id.v_chat_tip, "field 'mVChatTip'", BadgeView.class);
        // The description string only names the binding in the exception thrown when ll_home is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
        homeView = view;
        // The debouncing listener blocks repeated clicks until it re-enables itself, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five containers share this one handler, so the fragment must tell the tabs
                // apart by the clicked view's id.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_find, "method 'onClick'");
        findView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_message, "method 'onClick'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClick'");
        mineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_earn_gold, "method 'onClick'");
        earnGoldView = view;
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
        // Calling unbind twice, or after the target was cleared, fails here before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvHome = null;
        target.mTvHome = null;
        target.mIvFind = null;
        target.mTvFind = null;
        target.mIvEarnGold = null;
        target.mTvEarnGold = null;
        target.mIvMessage = null;
        target.mVMessageTip = null;
        target.mVFriendTip = null;
        target.mTvMessage = null;
        target.mIvMine = null;
        target.mVMineTip = null;
        target.mTvMine = null;
        target.mVpHome = null;
        target.mLlBottomContainer = null;
        target.mVChatTip = null;

        // The anonymous listeners hold the target, so they are detached before the fields are
        // nulled. Otherwise the views would keep the fragment reachable.
        homeView.setOnClickListener(null);
        homeView = null;
        findView.setOnClickListener(null);
        findView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        mineView.setOnClickListener(null);
        mineView = null;
        earnGoldView.setOnClickListener(null);
        earnGoldView = null;

        // Cleared last so that any later unbind call hits the guard above.
        this.target = null;
    }
}
