/*
 * Shows the goods categories as plain text rows: initData asks the presenter for them, and
 * updateGoodsCategories rebuilds the ll_goods_categories container from whatever list it is given.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;

import java.util.List;

/**
 * Putting goods on sale: the categories, as the server has them.
 */
public class SendGoodsFragment extends TSFragment<SendGoodsContract.Presenter> implements SendGoodsContract.View {

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_send_goods;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.goods_category);
    }

    @Override
    protected void initData() {
        mPresenter.getGoodsCategory();
    }

    @Override
    public void updateGoodsCategories(List<GoodsCategoriesBean> categories) {
        LinearLayout list = mRootView.findViewById(R.id.ll_goods_categories);
        // Old rows are removed first, so a repeated update replaces the rows instead of appending.
        // An empty list leaves the container empty, but it is still made visible below.
        list.removeAllViews();
        for (GoodsCategoriesBean category : categories) {
            TextView row = new TextView(mActivity);
            row.setText(category.getName());
            // setPadding takes pixels, so each row gets 24 px on every side whatever the screen
            // density.
            row.setPadding(24, 24, 24, 24);
            list.addView(row);
        }
        list.setVisibility(View.VISIBLE);
    }
}
