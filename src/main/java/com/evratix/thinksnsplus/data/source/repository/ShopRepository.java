/*
 * Fetches the shop's goods categories from the server through the shop client, moving the request
 * onto the I/O scheduler and the result onto the main thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ShopClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopRepository {
    /**
     * Protected, so subclasses can reach the client; it is taken once from the ServiceManager in
     * the constructor.
     */
    protected final ShopClient mShopClient;

    @Inject
    public ShopRepository(ServiceManager serviceManager) {
        this.mShopClient = serviceManager.getShopClient();
    }

    /** The categories of goods, from the server (delivered on the main thread). */
    public Observable<List<GoodsCategoriesBean>> getGoodsCategories() {
        return mShopClient.getGoodsCategories().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
