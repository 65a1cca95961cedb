/*
 * A one-line text box with a send label to its right. Tapping send reads the text, empties the
 * box, and then passes the text to the listener if one is set. The listener therefore gets the
 * text after the box is already empty.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * A one-line comment box with a send button. Send hands the typed text to the listener and clears the box.
 */
public class InputLimitView extends LinearLayout {
    private final EditText mEtContent;
    private OnSendClickListener mOnSendClickListener;

    public InputLimitView(Context context) {
        this(context, null);
    }

    public InputLimitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        mEtContent = new EditText(context);
        // Width 0 with weight 1 lets the box take all the width the send label doesn't need.
        addView(mEtContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView send = new TextView(context);
        send.setText(R.string.send);
        send.setTextColor(ContextCompat.getColor(context, R.color.important_for_theme));
        // 12 dp of padding converted to pixels; at a density of 3 it is 36 px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        send.setPadding(padding, padding, padding, padding);
        send.setOnClickListener(this::send);
        addView(send);
    }

    private void send(View v) {
        String text = mEtContent.getText().toString();
        // The box is cleared before the listener runs, and also when no listener is set.
        mEtContent.setText("");
        if (mOnSendClickListener != null) mOnSendClickListener.onSendClick(v, text);
    }

    public void setEtContentHint(String hint) {
        mEtContent.setHint(hint);
    }

    /** Puts the cursor in the box. */
    public void focusContent() {
        mEtContent.requestFocus();
    }

    public void setOnSendClickListener(OnSendClickListener listener) {
        mOnSendClickListener = listener;
    }

    public interface OnSendClickListener {
        void onSendClick(View v, String text);
    }
}
