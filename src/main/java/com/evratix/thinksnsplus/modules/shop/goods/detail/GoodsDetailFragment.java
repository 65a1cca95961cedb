package com.evratix.thinksnsplus.modules.shop.goods.detail;

import android.support.v4.app.Fragment;

import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;

import javax.inject.Inject;

/**
 * A goods detail page. The app component injects it.
 */
public class GoodsDetailFragment extends Fragment {
    @Inject
    AllAdvertListBeanGreenDaoImpl mAllAdvertListBeanGreenDao;
}
