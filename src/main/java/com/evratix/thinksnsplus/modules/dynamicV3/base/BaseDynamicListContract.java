package com.evratix.thinksnsplus.modules.dynamicV3.base;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * A list of posts: the server's, after the current user's posts still being sent.
 */
public interface BaseDynamicListContract {
    interface View<P extends Presenter> extends ITSListView<DynamicDetailBean, P> {
        /** The channel the list shows (friend, users, …); null leaves it to the presenter. */
        default String getDynamicType() {
            return null;
        }

        /** The user whose posts the list shows; null for everyone's. */
        default Long getInfoId() {
            return null;
        }
    }

    interface Presenter extends ITSListPresenter<DynamicDetailBean> {
    }
}
