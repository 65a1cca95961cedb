/*
 * Connects a PersonIntroFragment to its layout: the constructor looks up six views under the given
 * root view and stores each in a fragment field, and unbind later nulls those fields. Construction
 * runs on the UI thread after the layout exists, and unbind may run only once per binding.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.intro;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView;

public class PersonIntroFragment_ViewBinding<T extends PersonIntroFragment> implements Unbinder {
    public T target;

    @UiThread
    public PersonIntroFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent under source or the view has another class,
        // it fails at once, and the quoted field name is used in the error text.
        target.mEtIntro = Utils.findRequiredViewAsType(source, R.id.et_intro, "field 'mEtIntro'",
                UserInfoInroduceInputView.class);
        target.mEtRemarks = Utils.findRequiredViewAsType(source, R.id.et_person_remark, "field 'mEtRemarks'", DeleteEditText.class);
        target.mRgSelectSex = Utils.findRequiredViewAsType(source, R.id.rg_select_sex, "field 'mRgSelectSex'", RadioGroup.class);
        target.mRbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mRbMale'", RadioButton.class);
        target.mRbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'mRbFemale'", RadioButton.class);
        target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mTvErrorTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtIntro = null;
        target.mEtRemarks = null;
        target.mRgSelectSex = null;
        target.mRbMale = null;
        target.mRbFemale = null;
        target.mTvErrorTip = null;

        // Clearing target last is what makes a repeated unbind reach the exception above.
        this.target = null;
    }
}
