package com.evratix.baseproject.widget.edittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * A text box the user empties at once with its clear mark.
 */
public class DeleteEditText extends AppCompatEditText {
    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
