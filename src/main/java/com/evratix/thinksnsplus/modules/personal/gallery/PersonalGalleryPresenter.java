/*
 * Carries out the actions on the post that the gallery's view reports as current: like, comment,
 * collect and delete. Each action goes through the repository first; comment and collect change
 * the post object only after the server accepts, then write it to the local cache and report to
 * the view, while delete removes the cached row and posts a list-update event. Only posts with a
 * feed mark are written to or removed from the cache.
 */
package com.evratix.thinksnsplus.modules.personal.gallery;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.modules.dynamicV3.base.BaseDynamicListPresenter;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Acts on the post the gallery shows (its view's current one): like, comment, collect, delete; the cache follows
 * the server's answer.
 */
public class PersonalGalleryPresenter extends AppBasePresenter<PersonalGalleryContract.View> implements PersonalGalleryContract.Presenter {
    /**
     * Local stores for users, posts and comments; the post and comment stores are the ones the
     * cache writes below use.
     */
    public UserInfoBeanGreenDaoImpl userInfoBeanGreenDaoImpl;
    public DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDaoImpl;
    public DynamicCommentBeanGreenDaoImpl dynamicCommentBeanGreenDaoImpl;

    @Inject
    public PersonalGalleryPresenter(PersonalGalleryContract.View rootView) {
        super(rootView);
    }

    /** The view has already shown the new like state. */
    @Override
    public void handleLike(boolean isLiked, Long feed_id) {
        // The like is sent without a callback, and the current post is cached straight after, so
        // the cache holds whatever like state the post object carries at this moment.
        dynamicRepository.handleLike(isLiked, feed_id);
        cache(mRootView.getCurrentDynamicDetail());
    }

    @Override
    public void sendComment(String commentContent) {
        DynamicDetailBean dynamic = mRootView.getCurrentDynamicDetail();
        // No current post or an empty comment sends nothing.
        if (dynamic == null || commentContent == null || commentContent.isEmpty()) return;
        addSubscrebe(dynamicRepository.sendComment(commentContent, dynamic.getId(), null, System.currentTimeMillis())
                .subscribe(new BaseSubscribeForV2<DynamicCommentBean>() {
                    @Override
                    protected void onSuccess(DynamicCommentBean comment) {
                        // A post loaded without comments gets an empty list first so the new
                        // comment can be appended.
                        if (dynamic.getComments() == null) dynamic.setComments(new ArrayList<>());
                        // The comment takes the post's feed mark, so its cached row carries the
                        // same mark as the post.
                        comment.setFeed_mark(dynamic.getFeed_mark());
                        dynamic.getComments().add(comment);
                        // The count is raised by one locally instead of being reloaded: a post at
                        // 4 comments shows 5.
                        dynamic.setFeed_comment_count(dynamic.getFeed_comment_count() + 1);
                        if (dynamic.getFeed_mark() != null) dynamicCommentBeanGreenDaoImpl.insertOrReplace(comment);
                        cache(dynamic);
                        mRootView.updateDynamicDetail(dynamic);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    @Override
    public void handleCollect() {
        DynamicDetailBean dynamic = mRootView.getCurrentDynamicDetail();
        if (dynamic == null) return;
        // The request asks for the opposite of the present state; the flag is flipped only in
        // onSuccess, so a failed request leaves it as it was.
        boolean collect = !dynamic.isHas_collect();
        addSubscrebe(dynamicRepository.handleCollect(collect, dynamic.getId()).subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                dynamic.setHas_collect(collect);
                cache(dynamic);
                mRootView.showSnackSuccessMessage(mContext.getString(collect ? R.string.collect_success : R.string.uncollect_success));
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }

    @Override
    public void deleteDynamic(DynamicDetailBean dynamicBean) {
        if (dynamicBean == null) return;
        dynamicRepository.deleteDynamicV2(dynamicBean.getId(), new BackgroundTaskHandler.OnNetResponseCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Only a post with a feed mark has a cache row to remove; the event is then posted
                // under the dynamic-list update tag with the deleted post as its payload.
                if (dynamicBean.getFeed_mark() != null) dynamicDetailBeanGreenDaoImpl.deleteSingleCache(dynamicBean);
                EventBus.getDefault().post(dynamicBean, BaseDynamicListPresenter.EVENT_UPDATE_DYNAMIC_LIST);
                mRootView.handleDel();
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

    private void cache(DynamicDetailBean dynamic) {
        // Skips posts without an id or a feed mark; insertOrReplace overwrites the earlier row for
        // the same post.
        if (dynamic != null && dynamic.getId() != null && dynamic.getFeed_mark() != null) dynamicDetailBeanGreenDaoImpl.insertOrReplace(dynamic);
    }
}
