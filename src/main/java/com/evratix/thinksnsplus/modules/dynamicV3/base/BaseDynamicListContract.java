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

        /** Asks for a page of the list again. */
        default void requestNetData(Long maxId, boolean isLoadMore) {
        }

        /** How the upload of a new cover ended; error is the reason when it failed, else empty. */
        default void uploadCoverState(boolean isSuccess, String error) {
        }
    }

    interface Presenter extends ITSListPresenter<DynamicDetailBean> {
        /** The picture at this path becomes the signed-in user's cover. */
        void uploadCover(String path);
    }
}
