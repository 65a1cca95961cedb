/*
 * Lets the user price comments on a post. initView labels three radio buttons from AMOUNTS and
 * clears the radio choice when the text field gains focus. On the button, it reads chosenAmount,
 * which prefers a checked button over typed text, and passes the post id from the arguments and
 * that amount to the presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;

/**
 * The price of commenting on a post: one of three amounts, or one typed in (which clears the choice); the button
 * sends it.
 */
public class DynamicCommentTollFragment extends TSFragment<DynamicCommentTollContract.Presenter> implements DynamicCommentTollContract.View {
    public static final String BUNDLE_FEED_ID = "feed_id";
    /**
     * Entry i is the price of the i-th radio button; initView and chosenAmount both rely on this
     * order.
     */
    static final int[] AMOUNTS = {1, 5, 10};

    TextView mTvChooseTip;
    RadioButton mRbOne;
    RadioButton mRbTwo;
    RadioButton mRbThree;
    RadioGroup mRbDaysGroup;
    LinearLayout mLlCommentChooseMoneyItem;
    EditText mEtInput;
    TextView mBtTop;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_dynamic_comment_toll;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.dynamic_comment_toll);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        RadioButton[] buttons = {mRbOne, mRbTwo, mRbThree};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setText(getString(R.string.dynamic_comment_toll_amount, AMOUNTS[i]));
        }
        // Focusing the field clears the radio choice, so chosenAmount falls through to the typed
        // number.
        mEtInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) mRbDaysGroup.clearCheck();
        });
        mBtTop.setOnClickListener(v -> {
            // Null means nothing chosen or text that is not an int; a snack message asks for a
            // choice and nothing is sent.
            Integer amount = chosenAmount(buttons);
            if (amount == null) {
                showSnackErrorMessage(getString(R.string.dynamic_comment_toll_choose));
                return;
            }
            // A missing id argument reads as 0.
            mPresenter.setDynamicCommentToll(getArguments().getLong(BUNDLE_FEED_ID), amount);
        });
    }

    /** The checked amount, else the typed one; null when there is neither. */
    private Integer chosenAmount(RadioButton[] buttons) {
        for (int i = 0; i < buttons.length; i++) {
            // A checked button wins over text in the field; the second button checked with 7 typed
            // gives 5.
            if (buttons[i].isChecked()) return AMOUNTS[i];
        }
        String typed = mEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(typed)) return null;
        try {
            // parseInt takes any int, including 0 or a leading minus; a number too large for an
            // int throws and gives null.
            return Integer.parseInt(typed);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
