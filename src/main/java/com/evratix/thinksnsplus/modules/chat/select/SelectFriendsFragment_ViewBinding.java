/*
 * Connects views found in an inflated layout to the view fields of a SelectFriendsFragment and
 * later disconnects them. The constructor looks up each view by id under the given root and stores
 * it on the fragment; unbind sets those same fields back to null and forgets the fragment. Each
 * instance should be unbound only once: a second call throws.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.widget.SideLetterBar2;

public class SelectFriendsFragment_ViewBinding<T extends SelectFriendsFragment> implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; null here is the marker that the bindings
   * were already cleared.
   */
  public T target;

  @UiThread
  public SelectFriendsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails at once with an
    // exception naming the field in the quoted string.
    target.mIvSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'mIvSearchIcon'", ImageView.class);
    // Ids come from two resource classes, the app's R and the chat module's R; all must exist
    // inside the source hierarchy.
    target.mRvSelectResult = Utils.findRequiredViewAsType(source, com.evratix.thinksns.chat.R.id.rv_select_result, "field 'mRvSelectResult'", RecyclerView.class);
    target.mEditSearchFriends = Utils.findRequiredViewAsType(source, com.evratix.thinksns.chat.R.id.edit_search_friends, "field 'mEditSearchFriends'", AppCompatEditText.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, com.evratix.thinksns.chat.R.id.ll_search, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvSelectGroup = Utils.findRequiredViewAsType(source, R.id.tv_create_select_group, "field 'mTvSelectGroup'", TextView.class);
    target.mLetterBar = Utils.findRequiredViewAsType(source, com.evratix.thinksns.chat.R.id.letters_bar, "field 'mLetterBar'", SideLetterBar2.class);
    target.mLetterBarOverlay = Utils.findRequiredViewAsType(source, com.evratix.thinksns.chat.R.id.tv_letter_overlay, "field 'mLetterBarOverlay'", TextView.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mTvSearchEmpty = Utils.findRequiredViewAsType(source, com.evratix.thinksns.chat.R.id.tv_empty_search_result, "field 'mTvSearchEmpty'", TextView.class);
    target.mRvSearchList = Utils.findRequiredViewAsType(source, com.evratix.thinksns.chat.R.id.rv_search_list, "field 'mRvSearchList'", RecyclerView.class);
    target.mFlMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'mFlMain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Works on a local copy so the field can be nulled at the end while the views are released.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvSearchIcon = null;
    target.mRvSelectResult = null;
    target.mEditSearchFriends = null;
    target.mLinearLayout = null;
    target.mTvSelectGroup = null;
    target.mLetterBar = null;
    target.mLetterBarOverlay = null;
    target.mRlSearch = null;
    target.mTvSearchEmpty = null;
    target.mRvSearchList = null;
    target.mFlMain = null;

    // Dropping the reference stops this object from keeping the fragment alive and makes the check
    // above reject repeated calls.
    this.target = null;
  }
}
