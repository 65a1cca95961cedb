/*
 * Fetches pages of received comments through dynamicRepository and keeps no local copy: a cache
 * request answers with an empty list and storing is a no-op. ListPageSubscriber reports each page
 * back to the view together with the load-more flag.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.ListPageSubscriber;
import com.evratix.thinksnsplus.data.beans.CommentedBean;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the received comments from the server, page by page.
 */
public class MessageCommentPresenter extends AppBasePresenter<MessageCommentContract.View>
        implements MessageCommentContract.Presenter {

    @Inject
    public MessageCommentPresenter(MessageCommentContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A refresh always sends 0 and ignores maxId. For example, maxId 57 with isLoadMore false
        // requests 0, while isLoadMore true requests 57.
        addSubscrebe(dynamicRepository.getReceivedComments(mRootView.getCommentType(), isLoadMore ? maxId : 0L)
                .subscribe(new ListPageSubscriber<>(mRootView, isLoadMore)));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(Collections.emptyList(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<CommentedBean> data, boolean isLoadMore) {
        // Reports success without saving anything.
        return true;
    }

    /**
     * Changes in visibility trigger no request.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
