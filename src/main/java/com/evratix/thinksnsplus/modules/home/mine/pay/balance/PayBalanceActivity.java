/*
 * Hosts PayBalanceFragment and injects the presenter through PayBalanceComponent. The module wraps
 * mContanierFragment as the contract view, so that fragment must already exist when
 * componentInject runs.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.balance;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The wallet's balance, and paying to add to it.
 */
public class PayBalanceActivity extends TSActivity<PayBalancePresenter, PayBalanceFragment> {

    @Override
    public PayBalanceFragment getFragment() {
        return new PayBalanceFragment();
    }

    @Override
    public void componentInject() {
        // PayBalanceComponent declares inject for the activity, so the target is this activity and
        // not the fragment.
        DaggerPayBalanceComponent.builder()
                .payBalanceModule(new PayBalanceModule(mContanierFragment))
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .build()
                .inject(this);
    }
}
