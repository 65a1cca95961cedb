/*
 * Shows the wallet balance and a pay field. initData asks the presenter for the balance, the pay
 * button converts the typed amount to cents and calls recharge, and showBalance prints the cents
 * as a two-decimal amount.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.balance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.baseproject.base.TSFragment;

import java.math.BigDecimal;
import java.util.Locale;

public class PayBalanceFragment extends TSFragment<PayBalanceContract.Presenter> implements PayBalanceContract.View {
    private TextView mTvBalance;
    private EditText mEtAmount;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_pay_balance;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.balance);
    }

    @Override
    protected void initView(View rootView) {
        mTvBalance = rootView.findViewById(R.id.tv_balance);
        mEtAmount = rootView.findViewById(R.id.et_pay_amount);
        rootView.findViewById(R.id.bt_pay).setOnClickListener(v -> {
            long cents;
            try {
                // Moving the decimal point two places turns "12.34" into 1234. For "12.345" the
                // result is 1234.5, so longValueExact throws and the amount becomes 0. Blank or
                // non-numeric text also becomes 0, and the presenter rejects 0.
                cents = new BigDecimal(mEtAmount.getText().toString().trim()).movePointRight(2).longValueExact();
            } catch (ArithmeticException | NumberFormatException e) {
                cents = 0;
            }
            // Negative input reaches the presenter as negative cents, for example "-5" becomes
            // -500, and its amount <= 0 check stops it.
            mPresenter.recharge(cents);
        });
    }

    @Override
    protected void initData() {
        mPresenter.getBalance();
    }

    @Override
    public void showBalance(long balance) {
        // For example, 1234 cents is shown as "12.34", and Locale.US keeps the dot as the decimal
        // separator on every device.
        mTvBalance.setText(String.format(Locale.US, "%.2f", balance / 100.0));
    }
}
