package com.evratix.thinksnsplus.modules.home.mine.pay.balance;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

public interface PayBalanceContract {
    interface View extends IBaseView<Presenter> {
        /** The balance, in cents. */
        void showBalance(long balance);
    }

    interface Presenter extends IBasePresenter {
        /** Asks the wallet endpoint for the balance. */
        void getBalance();

        /** Pays the amount (in cents) through the billing service; once paid, it is added to the balance. */
        void recharge(long amount);
    }
}
