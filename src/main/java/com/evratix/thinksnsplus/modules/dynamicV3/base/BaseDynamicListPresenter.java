/*
 * Feeds a post list view from two sources. cachedFirstPage builds a first page locally: the
 * current user's sending or failed posts, then cached sent posts. requestNetData asks the server
 * for a page and puts the same sending posts on top of the first page. Paging counts only sent
 * posts already shown, so local rows do not shift the offset. insertOrUpdateData caches only sent
 * posts, uploadCover replaces the user's cover and refreshes the stored login, and any
 * EVENT_UPDATE_DYNAMIC_LIST event reloads the first page.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.base;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.base.ListPageSubscriber;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads a list of posts into its view: the cached ones first, then the server's, with the current user's posts
 * still being sent (from SendDynamicDataBeanV2GreenDaoImpl) on top of the first page. A post sent or stored
 * (EVENT_UPDATE_DYNAMIC_LIST) reloads the first page.
 */
public class BaseDynamicListPresenter<V extends BaseDynamicListContract.View<?>> extends AppBasePresenter<V>
        implements BaseDynamicListContract.Presenter {
    /**
     * Tag shared with the post sender; each event under it reloads the first page, whatever object
     * it carries.
     */
    public static final String EVENT_UPDATE_DYNAMIC_LIST = "event_update_dynamic_list";

    /**
     * Not set by the constructor; uploadCover uses it, so it must be set before that call.
     */
    public UpLoadRepository mUpLoadRepository;
    protected DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDao;
    protected DynamicCommentBeanGreenDaoImpl dynamicCommentBeanGreenDao;
    /**
     * When null, getSendingDynamics returns an empty list, even though the posts themselves come
     * from dynamicDetailBeanGreenDao.
     */
    protected SendDynamicDataBeanV2GreenDaoImpl mSendDynamicDataBeanV2GreenDao;

    public BaseDynamicListPresenter(V rootView, DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDao,
                                    DynamicCommentBeanGreenDaoImpl dynamicCommentBeanGreenDao,
                                    SendDynamicDataBeanV2GreenDaoImpl sendDynamicDataBeanV2GreenDao) {
        super(rootView);
        this.dynamicDetailBeanGreenDao = dynamicDetailBeanGreenDao;
        this.dynamicCommentBeanGreenDao = dynamicCommentBeanGreenDao;
        this.mSendDynamicDataBeanV2GreenDao = sendDynamicDataBeanV2GreenDao;
    }

    /** The channel asked of the server. */
    protected String getDynamicType() {
        // A view that gives null gets the "users" channel.
        String type = mRootView.getDynamicType();
        return type == null ? "users" : type;
    }

    /** Whose posts: null for everyone's. */
    protected Long getListUserId() {
        return mRootView.getInfoId();
    }

    /**
     * Subclasses return true so list events reload through their view's requestNetData.
     */
    public boolean isPersonalPage() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        // Needed for onDynamicListChanged to receive events.
        return true;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        boolean collected = "collect".equals(getDynamicType()); // the collected posts: none cached or being sent
        // On a first load into an empty list, the cached page shows at once, before the server
        // answers; a list that already has rows keeps them until the reply arrives.
        if (!isLoadMore && !collected && mRootView.getListDatas().isEmpty()) {
            List<DynamicDetailBean> cached = cachedFirstPage();
            if (!cached.isEmpty()) mRootView.onCacheResponseSuccess(cached, false);
        }
        // The offset counts only rows with an id and SEND_SUCCESS, leaving out the sending rows on
        // top: with 2 sending and 20 sent rows shown, the next page starts at 20. maxId is not
        // used.
        long offset = 0;
        if (isLoadMore) {
            for (DynamicDetailBean bean : mRootView.getListDatas()) {
                if (bean.getId() != null && bean.getState() == DynamicDetailBean.SEND_SUCCESS) offset++;
            }
        }
        Long userId = getListUserId();
        // A null userId asks for everyone's posts in the channel.
        addSubscrebe(dynamicRepository.getDynamicListV2(getDynamicType(), null, offset, null, userId, false, null, null, null)
                .map(list -> {
                    List<DynamicDetailBean> data = new ArrayList<>();
                    // Sending posts are read again when the reply arrives, so their state is
                    // current; load-more pages and the collected channel never include them.
                    if (!isLoadMore && !collected) data.addAll(getSendingDynamics());
                    data.addAll(list);
                    return data;
                })
                .subscribe(new ListPageSubscriber<>(mRootView, isLoadMore)));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Only a first page comes from the cache; a load-more gets an empty list. Reading runs on
        // the io scheduler and delivery on the main thread. An error is only printed, so the view
        // gets no callback.
        addSubscrebe(Observable.fromCallable(() -> isLoadMore ? Collections.<DynamicDetailBean>emptyList() : cachedFirstPage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> mRootView.onCacheResponseSuccess(data, isLoadMore), Throwable::printStackTrace));
    }

    /** The sending posts, then the cached ones of this list, newest first. */
    protected List<DynamicDetailBean> cachedFirstPage() {
        // Sending posts come first; cached rows follow only with an id and SEND_SUCCESS, which
        // drops cached copies of unsent posts.
        List<DynamicDetailBean> data = new ArrayList<>(getSendingDynamics());
        Long userId = getListUserId();
        List<DynamicDetailBean> cached;
        // For one user the DAO's order is kept. For everyone, the cache is sorted here by id,
        // highest first, with a null id counted as 0, so ids 7, null, 12 become 12, 7, null.
        if (userId != null) {
            cached = dynamicDetailBeanGreenDao.getUserDynamicList(userId, 0L);
        } else {
            cached = new ArrayList<>(dynamicDetailBeanGreenDao.getMultiDataFromCache());
            Collections.sort(cached, (a, b) -> Long.compare(b.getId() == null ? 0 : b.getId(), a.getId() == null ? 0 : a.getId()));
        }
        for (DynamicDetailBean bean : cached) {
            if (bean.getState() == DynamicDetailBean.SEND_SUCCESS && bean.getId() != null) data.add(bean);
        }
        return data;
    }

    /** The current user's posts still being sent (or that failed), when this list shows them. */
    protected List<DynamicDetailBean> getSendingDynamics() {
        long me = AppApplication.getMyUserId();
        Long userId = getListUserId();
        // Another user's page shows none of these; a page of everyone's posts or of the current
        // user's shows them.
        if (mSendDynamicDataBeanV2GreenDao == null || (userId != null && userId != me)) return new ArrayList<>();
        // Read from dynamicDetailBeanGreenDao by the current user's id;
        // mSendDynamicDataBeanV2GreenDao only gates the call.
        return dynamicDetailBeanGreenDao.getMySendingDynamicList(me);
    }

    /** Uploads the picture, makes it the cover on the server, then keeps the user as the server now has it. */
    @Override
    public void uploadCover(String path) {
        // In order: upload the picture, set its id as the cover, then fetch the current user
        // again. Steps after the upload run on the io scheduler, and the result returns on the
        // main thread.
        addSubscrebe(mUpLoadRepository.uploadFile(path, "", true, 0, 0, null)
                .observeOn(Schedulers.io())
                .flatMap(fileId -> getServiceManager().getUserInfoClient().updateCover(fileId))
                .flatMap(o -> getUserInfoRepository().getCurrentLoginUserInfo())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean user) {
                        // The fetched user replaces the one in the current login auth, which is
                        // saved, and the user row is stored too, before the view hears of success.
                        AuthBean auth = AppApplication.getmCurrentLoginAuth();
                        auth.setUser(user);
                        getAuthRepository().saveAuthBean(auth);
                        getUserInfoBeanGreenDao().insertOrReplace(user);
                        mRootView.uploadCoverState(true, "");
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A null server message becomes an empty string, so the view gets a
                        // non-null error here.
                        mRootView.uploadCoverState(false, message == null ? "" : message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.uploadCoverState(false, mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }

    /** Keeps the server's posts of a page in the cache. */
    @Override
    public boolean insertOrUpdateData(List<DynamicDetailBean> data, boolean isLoadMore) {
        // Sending and failed rows on top are filtered out, so only server posts with ids and
        // SEND_SUCCESS reach the cache under this list's channel; the result is true in every
        // case.
        List<DynamicDetailBean> stored = new ArrayList<>();
        for (DynamicDetailBean bean : data) {
            if (bean.getId() != null && bean.getState() == DynamicDetailBean.SEND_SUCCESS) stored.add(bean);
        }
        dynamicRepository.updateOrInsertDynamicV2(stored, getDynamicType());
        return true;
    }

    /**
     * Visibility changes trigger nothing here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    /**
     * The event object is never read; any post under the tag reloads the first page.
     */
    @Subscriber(tag = EVENT_UPDATE_DYNAMIC_LIST)
    public void onDynamicListChanged(Object changed) {
        // a personal page asks through its view, which names its user
        if (isPersonalPage()) mRootView.requestNetData(0L, false);
        else requestNetData(0L, false);
    }
}
