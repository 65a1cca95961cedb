package com.evratix.thinksnsplus.widget;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The row a personal page shows when the user has no posts: the blank post (no id, no mark) put in their place.
 */
public class DynamicPersonalEmptyItem implements ItemViewDelegate<DynamicDetailBean> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_personal_empty;
    }

    @Override
    public boolean isForViewType(DynamicDetailBean bean, int position) {
        return bean != null && bean.getId() == null && bean.getFeed_mark() == null;
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBean bean, DynamicDetailBean lastBean, int position, int itemCount) {
    }
}
