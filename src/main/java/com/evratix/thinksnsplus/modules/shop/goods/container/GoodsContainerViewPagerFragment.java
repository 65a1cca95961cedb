package com.evratix.thinksnsplus.modules.shop.goods.container;

import android.support.v4.app.Fragment;

import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

import javax.inject.Inject;

/**
 * The goods pages. The app component injects it.
 */
public class GoodsContainerViewPagerFragment extends Fragment {
    @Inject
    ShopRepository mShopRepository;
}
