package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * A post's detail: the post over its comments, with like, comment, reply and delete.
 */
public interface DynamicDetailContract {
    interface View extends ITSListView<DynamicCommentBean, Presenter> {
        DynamicDetailBean getCurrentDynamic();

        /** Shows the post (again) as it now is. */
        void setDynamic(DynamicDetailBean dynamic);

        /** The post is gone: the screen closes. */
        void dynamicDeleted();
    }

    interface Presenter extends ITSListPresenter<DynamicCommentBean> {
        void handleLike();

        void sendComment(long replyToUserId, String content);

        void deleteComment(int position);

        void deleteDynamic();
    }
}
