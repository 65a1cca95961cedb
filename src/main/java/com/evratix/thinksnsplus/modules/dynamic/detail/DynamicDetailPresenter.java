/*
 * Backs the post detail screen and keeps the view's post, its list and the cache in step.
 * requestNetData fetches the post, hands it to setDynamic and passes its comments, reversed, to
 * the list. Like, comment and comment delete change the view's current post object in place,
 * redraw it with setDynamic, then store it through insertOrUpdateData. Like and comment delete
 * update locally without waiting for the server. Sending a comment and deleting the post change
 * state only on success.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.DynamicDigListBean;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.modules.dynamicV3.base.BaseDynamicListPresenter;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads a post with its comments from the server and handles its like, comments and deletion; the cache follows.
 */
public class DynamicDetailPresenter extends AppBasePresenter<DynamicDetailContract.View> implements DynamicDetailContract.Presenter {
    BaseCircleRepository mBaseCircleRepository;
    DynamicToolBeanGreenDaoImpl mDynamicToolBeanGreenDao;
    FollowFansBeanGreenDaoImpl mFollowFansBeanGreenDao;
    /**
     * Used to drop a deleted comment from the local cache.
     */
    DynamicCommentBeanGreenDaoImpl mDynamicCommentBeanGreenDao;
    /**
     * Used to drop the deleted post from the local cache.
     */
    DynamicDetailBeanGreenDaoImpl mDynamicDetailBeanGreenDao;
    BaseRewardRepository mBaseRewardRepository;
    SharePolicy mSharePolicy;
    CommentRepository mCommentRepository;

    @Inject
    public DynamicDetailPresenter(DynamicDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        DynamicDetailBean current = mRootView.getCurrentDynamic();
        // A load-more, or no post or no id yet, ends the load at once with an empty list under the
        // same load-more flag.
        if (isLoadMore || current == null || current.getId() == null) {
            mRootView.onNetResponseSuccess(Collections.emptyList(), isLoadMore);
            return;
        }
        addSubscrebe(dynamicRepository.getDynamicDetailBeanV2(current.getId()).subscribe(new BaseSubscribeForV2<DynamicDetailBean>() {
            @Override
            protected void onSuccess(DynamicDetailBean data) {
                // The fresh post becomes the view's current post, the object every later action
                // changes.
                mRootView.setDynamic(data);
                // The comments are copied first, because reversing in place would reorder the
                // post's own list. [a, b, c] is shown as [c, b, a].
                List<DynamicCommentBean> comments = new ArrayList<>(data.getComments() == null ? Collections.emptyList() : data.getComments());
                Collections.reverse(comments);
                mRootView.onNetResponseSuccess(comments, false);
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                mRootView.showSnackErrorMessage(message);
                // Passes a null throwable; the server's message has already gone to the snackbar.
                mRootView.onResponseError(null, false);
            }

            @Override
            protected void onException(Throwable throwable) {
                super.onException(throwable);
                mRootView.onResponseError(throwable, false);
            }
        }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        requestNetData(maxId, isLoadMore);
    }

    /** Keeps the post as it now is, with its comments. */
    @Override
    public boolean insertOrUpdateData(List<DynamicCommentBean> data, boolean isLoadMore) {
        // The list argument is ignored. Only the current post is written, and only when it has a
        // feed mark.
        DynamicDetailBean current = mRootView.getCurrentDynamic();
        if (current != null && current.getFeed_mark() != null) {
            dynamicRepository.updateOrInsertDynamicV2(Collections.singletonList(current), null);
        }
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void handleLike() {
        DynamicDetailBean dynamic = mRootView.getCurrentDynamic();
        // Toggles from the post's own state: not liked with 5 likes becomes liked with 6, and goes
        // back to 5 on the next tap.
        boolean like = !dynamic.isHas_digg();
        dynamic.setHas_digg(like);
        dynamic.setFeed_digg_count(dynamic.getFeed_digg_count() + (like ? 1 : -1));
        if (dynamic.getDigUserInfoList() == null) dynamic.setDigUserInfoList(new ArrayList<>());
        if (like) {
            DynamicDigListBean digg = new DynamicDigListBean();
            digg.setUser_id(AppApplication.getMyUserId());
            digg.setDiggUserInfo(getUserInfoBeanGreenDao().getSingleDataFromCache(AppApplication.getMyUserId()));
            // One's own like goes first in the likers list, with the profile from the local user
            // cache.
            dynamic.getDigUserInfoList().add(0, digg);
        } else {
            for (Iterator<DynamicDigListBean> it = dynamic.getDigUserInfoList().iterator(); it.hasNext(); ) {
                // Removes every entry with one's own id. Because equals is called on a Long, an
                // entry with a null id does not match.
                if (Long.valueOf(AppApplication.getMyUserId()).equals(it.next().getUser_id())) it.remove();
            }
        }
        // The request's outcome is not awaited; the screen already shows the new state.
        dynamicRepository.handleLike(like, dynamic.getId());
        mRootView.setDynamic(dynamic);
        insertOrUpdateData(mRootView.getListDatas(), false);
    }

    @Override
    public void sendComment(long replyToUserId, String content) {
        DynamicDetailBean dynamic = mRootView.getCurrentDynamic();
        // An id of 0 becomes null, so the comment goes to the post with no reply target.
        addSubscrebe(dynamicRepository.sendComment(content, dynamic.getId(), replyToUserId == 0 ? null : replyToUserId,
                System.currentTimeMillis()).subscribe(new BaseSubscribeForV2<DynamicCommentBean>() {
            @Override
            protected void onSuccess(DynamicCommentBean comment) {
                if (dynamic.getComments() == null) dynamic.setComments(new ArrayList<>());
                // Appended at the end of the post's comments but at the front of the list, which
                // matches the reversed order the list shows.
                dynamic.getComments().add(comment);
                dynamic.setFeed_comment_count(dynamic.getFeed_comment_count() + 1);
                mRootView.getListDatas().add(0, comment);
                mRootView.setDynamic(dynamic);
                insertOrUpdateData(mRootView.getListDatas(), false);
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                super.onException(throwable);
                // Any exception here shows the network error text.
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }

    @Override
    public void deleteComment(int position) {
        DynamicDetailBean dynamic = mRootView.getCurrentDynamic();
        // The list and the post's comments run in opposite order. So the list entry is removed by
        // position, and the post's copy is found by identity or by an equal comment id.
        DynamicCommentBean comment = mRootView.getListDatas().remove(position);
        for (Iterator<DynamicCommentBean> it = dynamic.getComments() == null ? Collections.<DynamicCommentBean>emptyIterator()
                : dynamic.getComments().iterator(); it.hasNext(); ) {
            DynamicCommentBean next = it.next();
            if (next == comment || comment.getComment_id() != null && comment.getComment_id().equals(next.getComment_id())) it.remove();
        }
        // The count never drops below 0: a count of 0 stays 0.
        dynamic.setFeed_comment_count(Math.max(0, dynamic.getFeed_comment_count() - 1));
        // Sent even when the comment has no id. The local removal does not wait for the reply.
        dynamicRepository.deleteCommentV2(dynamic.getId(), comment.getComment_id());
        // Only comments with a server id are deleted from the cache.
        if (comment.getComment_id() != null) mDynamicCommentBeanGreenDao.deleteSingleCache(comment);
        mRootView.setDynamic(dynamic);
        insertOrUpdateData(mRootView.getListDatas(), false);
    }

    @Override
    public void deleteDynamic() {
        DynamicDetailBean dynamic = mRootView.getCurrentDynamic();
        // Nothing changes locally until the server confirms. On failure the screen stays open and
        // shows a message.
        dynamicRepository.deleteDynamicV2(dynamic.getId(), new BackgroundTaskHandler.OnNetResponseCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (dynamic.getFeed_mark() != null) mDynamicDetailBeanGreenDao.deleteSingleCache(dynamic);
                // Posts the deleted post under BaseDynamicListPresenter's update tag before the
                // screen closes.
                EventBus.getDefault().post(dynamic, BaseDynamicListPresenter.EVENT_UPDATE_DYNAMIC_LIST);
                mRootView.dynamicDeleted();
            }

            @Override
            public void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            public void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            }
        });
    }
}
