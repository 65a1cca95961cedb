/*
 * Loads and tops up the wallet balance. Both paths go through request, which subscribes on an io
 * thread, delivers on the main thread and shows the returned wallet's balance. recharge calls
 * Billing.pay first and calls the wallet's recharge endpoint only when that call reports payment.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.balance;

import com.evratix.standin.Billing;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.WalletBean;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayBalancePresenter extends AppBasePresenter<PayBalanceContract.View> implements PayBalanceContract.Presenter {

    @Inject
    public PayBalancePresenter(PayBalanceContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getBalance() {
        // A null success text means a plain load shows the balance without a success snack.
        request(getServiceManager().getWalletClient().getWallet(), null);
    }

    @Override
    public void recharge(long amount) {
        // Zero or negative cents, including the 0 the fragment sends for unreadable input, return
        // before any payment is attempted.
        if (amount <= 0) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.pay_amount_hint));
            return;
        }
        // The loading snack is shown before the request is subscribed.
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.paying));
        // an unpaid answer leaves the balance as it is (no wallet comes back)
        request(Observable.fromCallable(() -> Billing.pay(amount))
                .flatMap(paid -> paid ? getServiceManager().getWalletClient().recharge(amount) : Observable.<WalletBean>just(null)),
                mContext.getString(R.string.pay_success));
    }

    /**
     * addSubscrebe ties the subscription to the presenter.
     */
    private void request(Observable<WalletBean> wallet, String success) {
        addSubscrebe(wallet.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<WalletBean>() {
                    @Override
                    protected void onSuccess(WalletBean data) {
                        // A null wallet, which recharge emits when Billing.pay returns false,
                        // shows the unpaid error and leaves the displayed balance as it was.
                        if (data == null) {
                            mRootView.showSnackErrorMessage(mContext.getString(R.string.pay_unpaid));
                            return;
                        }
                        mRootView.showBalance(data.getBalance());
                        // Only recharge passes a success text, so only a paid top-up shows the
                        // success snack.
                        if (success != null) {
                            mRootView.showSnackSuccessMessage(success);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Shows the server's own failure message.
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Shows the generic network error text instead of the throwable's message.
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }
}
