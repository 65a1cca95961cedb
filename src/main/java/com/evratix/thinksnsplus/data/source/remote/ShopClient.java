package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;

import java.util.List;

import retrofit2.http.GET;
import rx.Observable;

/**
 * Retrofit endpoints of the app's server for the shop; each job adds those it calls.
 */
public interface ShopClient {
    @GET("api/v2/shop/categories")
    Observable<List<GoodsCategoriesBean>> getGoodsCategories();
}
