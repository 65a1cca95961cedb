package com.evratix.thinksnsplus.modules.dynamic.detail.dig_list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.DynamicDigListBean;

/**
 * The users who liked a post, page by page.
 */
public interface DigListContract {
    interface View extends ITSListView<DynamicDigListBean, Presenter> {
        /** The post whose likers are listed. */
        Long getFeedId();
    }

    interface Presenter extends ITSListPresenter<DynamicDigListBean> {
    }
}
