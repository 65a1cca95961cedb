package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.CommentedBean;

/**
 * The comments others made on the signed-in user's content of one kind.
 */
public interface MessageCommentContract {
    interface View extends ITSListView<CommentedBean, Presenter> {
        /** The kind of content commented on ("feed": posts). */
        String getCommentType();
    }

    interface Presenter extends ITSListPresenter<CommentedBean> {
    }
}
