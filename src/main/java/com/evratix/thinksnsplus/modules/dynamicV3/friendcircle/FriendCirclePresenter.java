/*
 * Drives the friend-circle post list: posts of channel "friend" come through the base list
 * presenter, and this class adds the signed-in user, likes and comments. Each change first edits
 * the view's list and redraws the row, then calls the repository. A comment send settles in a
 * callback that does one of three things: it fills in the server's id, it undoes the comment on
 * failure, or it deletes the comment on the server if the user removed it meanwhile.
 * mRemovedWhileSending is the identity-keyed state shared between delComment and that callback.
 * Posts are written to the local post table through cache, which skips any post without an id or
 * feed mark.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.friendcircle;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.modules.dynamicV3.base.BaseDynamicListPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import javax.inject.Inject;

/**
 * The friend circle's presenter: everyone's posts (channel "friend"), the current user, likes and comments. A
 * change shows at once and is then sent; the cache follows the server's answer.
 */
public class FriendCirclePresenter extends BaseDynamicListPresenter<FriendCircleContract.View<?>>
        implements com.evratix.thinksnsplus.modules.dynamic.friendcircle.FriendCircleContract.Presenter {
    /**
     * Source of the signed-in user, and of the reply target's user for new comments, both read by
     * id from its cache.
     */
    public UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;

    /** Comments the user removed before the server answered their send. */
    private final Set<DynamicCommentBean> mRemovedWhileSending =
            Collections.newSetFromMap(new IdentityHashMap<DynamicCommentBean, Boolean>());

    /**
     * The post and comment DAOs both come from the app's auth repository; only the pending-send
     * DAO is passed in.
     */
    @Inject
    @SuppressWarnings("unchecked")
    public FriendCirclePresenter(FriendCircleContract.View rootView, SendDynamicDataBeanV2GreenDaoImpl sendDynamicDataBeanV2GreenDao) {
        super(rootView, AppApplication.getContext().getAuthRepository().getDynamicDetailBeanGreenDao(),
                AppApplication.getContext().getAuthRepository().getDynamicCommentBeanGreenDao(), sendDynamicDataBeanV2GreenDao);
    }

    @Override
    protected String getDynamicType() {
        return "friend";
    }

    @Override
    public void getCurrentUser() {
        // The local cache wins and the user in the current login auth is the fallback; with
        // neither, nothing is set on the view.
        UserInfoBean user = mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserId());
        if (user == null && AppApplication.getmCurrentLoginAuth() != null) user = AppApplication.getmCurrentLoginAuth().getUser();
        if (user != null) mRootView.setCurrentUser(user);
    }

    @Override
    public boolean handleTouristControl() {
        // User id 0 means no one is signed in: the login hint is shown and true tells the caller
        // to stop. Any signed-in user gets false.
        if (AppApplication.getMyUserId() != 0) return false;
        mRootView.showSnackErrorMessage(mContext.getString(R.string.please_login));
        return true;
    }

    @Override
    public void handleLike(boolean isLiked, Long feedId, int dynamicPosition) {
        // After the repository call, the post at dynamicPosition is written to the local table as
        // the view's list now holds it.
        dynamicRepository.handleLike(isLiked, feedId);
        cache(dynamicPosition);
    }

    @Override
    public void sendCommentV2(int dynamicPosition, long replyToUserId, String content) {
        DynamicDetailBean dynamic = mRootView.getListDatas().get(dynamicPosition);
        DynamicCommentBean comment = new DynamicCommentBean();
        // The current time in milliseconds marks the comment locally until the server assigns
        // comment_id, and the same mark is sent with the request.
        comment.setComment_mark(System.currentTimeMillis());
        comment.setFeed_mark(dynamic.getFeed_mark());
        comment.setUser_id(AppApplication.getMyUserId());
        comment.setCommentUser(mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserId()));
        comment.setReply_to_user_id(replyToUserId);
        // replyToUserId 0 means a plain comment: no reply user is looked up, and null goes to the
        // server instead of 0.
        if (replyToUserId != 0) comment.setReplyUser(mUserInfoBeanGreenDao.getSingleDataFromCache(replyToUserId));
        comment.setComment_content(content);
        // A post may come without a comment list, so one is created before the new comment is
        // added.
        if (dynamic.getComments() == null) dynamic.setComments(new ArrayList<>());
        dynamic.getComments().add(comment);
        dynamic.setFeed_comment_count(dynamic.getFeed_comment_count() + 1);
        // The comment and the raised count show before the request goes out; the callbacks below
        // settle them.
        mRootView.refreshData(dynamicPosition);
        addSubscrebe(dynamicRepository.sendComment(content, dynamic.getId(), replyToUserId == 0 ? null : replyToUserId,
                comment.getComment_mark()).subscribe(new BaseSubscribeForV2<DynamicCommentBean>() {
            @Override
            protected void onSuccess(DynamicCommentBean data) {
                // remove returns true only when delComment took this exact object out of the list
                // while the request was pending. The server now holds the comment, so it is
                // deleted there by the id just returned, and no local record is kept.
                if (mRemovedWhileSending.remove(comment)) {
                    dynamicRepository.deleteCommentV2(dynamic.getId(), data.getComment_id());
                    return;
                }
                // Copies the server's id and time into the same object that sits in the post's
                // list, then stores it in the comment table.
                comment.setComment_id(data.getComment_id());
                comment.setCreated_at(data.getCreated_at());
                dynamicCommentBeanGreenDao.insertOrReplace(comment);
            }

            // Failure and exception both take the optimistic comment back out and differ only in
            // the message shown.
            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                undoComment(dynamic, comment);
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                super.onException(throwable);
                undoComment(dynamic, comment);
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }

    private void undoComment(DynamicDetailBean dynamic, DynamicCommentBean comment) {
        // Also clears a pending deletion mark, so the set never keeps a comment whose send has
        // ended.
        mRemovedWhileSending.remove(comment);
        // The post is looked up again because the list may have changed since the send, which can
        // make the captured position stale.
        int index = mRootView.getListDatas().indexOf(dynamic);
        // The count drops only if the comment is still listed; if delComment already removed it,
        // that method already lowered the count.
        if (dynamic.getComments().remove(comment)) dynamic.setFeed_comment_count(dynamic.getFeed_comment_count() - 1);
        // -1 means the post has left the list, so there is no row to redraw.
        if (index >= 0) mRootView.refreshData(index);
    }

    @Override
    public void delComment(DynamicDetailBean dynamicBean, int dynamicPosition, Long commentId, int commentPosition) {
        // Removes by position and keeps the removed object, which the cache delete or the pending
        // mark below needs.
        DynamicCommentBean comment = dynamicBean.getComments().remove(commentPosition);
        // Floored at 0, so a count of 0 stays 0.
        dynamicBean.setFeed_comment_count(Math.max(0, dynamicBean.getFeed_comment_count() - 1));
        mRootView.refreshData(dynamicPosition);
        // A null id means the comment's send has not answered yet, so it cannot be deleted on the
        // server now. It is marked instead, and the send callback deletes it once its id arrives.
        if (commentId != null) {
            dynamicRepository.deleteCommentV2(dynamicBean.getId(), commentId);
            dynamicCommentBeanGreenDao.deleteSingleCache(comment);
        } else {
            mRemovedWhileSending.add(comment);
        }
        // The post, now without the comment, is written to the local table.
        cache(dynamicPosition);
    }

    /** Keeps the post at this index as it now is. */
    private void cache(int dynamicPosition) {
        DynamicDetailBean dynamic = mRootView.getListDatas().get(dynamicPosition);
        // A post lacking a server id or a feed mark is not written, but the view's copy still
        // shows the change.
        if (dynamic.getId() != null && dynamic.getFeed_mark() != null) dynamicDetailBeanGreenDao.insertOrReplace(dynamic);
    }
}
