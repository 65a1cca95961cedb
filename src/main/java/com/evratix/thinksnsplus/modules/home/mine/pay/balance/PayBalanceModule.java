/*
 * Keeps the view given at construction and returns it as the contract view used to build
 * PayBalancePresenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.balance;

import dagger.Module;
import dagger.Provides;

@Module
public class PayBalanceModule {
    private final PayBalanceContract.View mView;

    public PayBalanceModule(PayBalanceContract.View view) {
        mView = view;
    }

    @Provides
    PayBalanceContract.View providePayBalanceContractView() {
        return mView;
    }
}
