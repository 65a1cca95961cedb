package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The input for a user's introduction (several lines; the layout sets its length limit).
 */
public class UserInfoInroduceInputView extends AppCompatEditText {
    public UserInfoInroduceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
