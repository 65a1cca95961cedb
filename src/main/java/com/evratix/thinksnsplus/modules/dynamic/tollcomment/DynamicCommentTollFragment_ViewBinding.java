/*
 * Finds eight required views in an inflated layout and stores them in the fields of a
 * DynamicCommentTollFragment, then clears those fields again on unbind. The constructor does every
 * lookup at once, so a layout missing any of the ids fails when binding rather than at first use.
 * Call unbind once; after that the binding no longer refers to the fragment.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksns.chat.R;

public class DynamicCommentTollFragment_ViewBinding<T extends DynamicCommentTollFragment> implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment. It is set to null on unbind, which is also how a
     * second unbind call is detected and rejected.
     */
    public T target;

    @UiThread
    public DynamicCommentTollFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, and names
        // the field in the error message.
        target.mTvChooseTip = Utils.findRequiredViewAsType(source, R.id.tv_choose_tip, "field 'mTvChooseTip'", TextView.class);
        target.mRbOne = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rb_one, "field 'mRbOne'", RadioButton.class);
        target.mRbTwo = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
        target.mRbThree = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.rb_three, "field 'mRbThree'", RadioButton.class);
        target.mRbDaysGroup = Utils.findRequiredViewAsType(source, R.id.rb_days_group, "field 'mRbDaysGroup'", RadioGroup.class);
        target.mLlCommentChooseMoneyItem = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.ll_comment_choose_money_item, "field 'mLlCommentChooseMoneyItem'", LinearLayout.class);
        target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
        target.mBtTop = Utils.findRequiredViewAsType(source, com.evratix.thinksnsplus.R.id.bt_top, "field 'mBtTop'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvChooseTip = null;
        target.mRbOne = null;
        target.mRbTwo = null;
        target.mRbThree = null;
        target.mRbDaysGroup = null;
        target.mLlCommentChooseMoneyItem = null;
        target.mEtInput = null;
        target.mBtTop = null;

        this.target = null;
    }
}
