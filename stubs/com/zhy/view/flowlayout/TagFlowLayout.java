// Stand-in for hongyang's flowlayout-lib (com.zhy.view.flowlayout), written for this project: the app only binds it by its type; its tags wrap in rows.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.flexbox.FlexboxLayout;

public class TagFlowLayout extends FlexboxLayout {
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
