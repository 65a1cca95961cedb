package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

/**
 * A search box that tells its listener of taps and of every change of its text.
 */
public class TSSearchView extends AppCompatEditText {
    public interface OnSearchClickListener {
        void onSearchClick(View view);

        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    private OnSearchClickListener mListener;

    public TSSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mListener != null) mListener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        mListener = listener;
        setOnClickListener(v -> {
            if (mListener != null) mListener.onSearchClick(v);
        });
    }
}
