package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.WalletBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit endpoints of the app's server; each job adds those it calls.
 */
public interface WalletClient {
    /**
     * The signed-in user's wallet.
     */
    @GET("api/v2/wallet")
    Observable<WalletBean> getWallet();

    /**
     * Adds a paid amount (in cents) to the balance; answers the wallet.
     */
    @FormUrlEncoded
    @POST("api/v2/wallet/recharge")
    Observable<WalletBean> recharge(@Field("amount") long amount);
}
