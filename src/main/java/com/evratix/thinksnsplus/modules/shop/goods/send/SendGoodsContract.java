/*
 * Declares the two-way contract of the goods-category screen: the view starts loading with
 * Presenter.getGoodsCategory and receives a list to render through View.updateGoodsCategories.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;

import java.util.List;

/**
 * Putting goods on sale: first, the categories to choose from.
 */
public interface SendGoodsContract {
    interface View extends IBaseView<Presenter> {
        void updateGoodsCategories(List<GoodsCategoriesBean> categories);
    }

    interface Presenter extends IBasePresenter {
        void getGoodsCategory();
    }
}
