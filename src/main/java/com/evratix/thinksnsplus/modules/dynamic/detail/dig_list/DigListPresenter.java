/*
 * Feeds the liker list: requestNetData asks the dynamic repository for one page of likes of the
 * view's post and hands the result to a ListPageSubscriber on the view, while the cache and
 * storage hooks of the list contract answer with nothing.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.dig_list;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.ListPageSubscriber;
import com.evratix.thinksnsplus.data.beans.DynamicDigListBean;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the likers of the view's post from the server, a page after the last like listed.
 */
public class DigListPresenter extends AppBasePresenter<DigListContract.View> implements DigListContract.Presenter {
    /**
     * Assigned by DigListPresenter_MembersInjector after the constructor runs.
     */
    FollowFansBeanGreenDaoImpl mFollowFansBeanGreenDao;
    DynamicDetailBeanGreenDaoImpl mDynamicDetailBeanGreenDao;
    UserInfoRepository mUserInfoRepository;

    @Inject
    public DigListPresenter(DigListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        List<DynamicDigListBean> listed = mRootView.getListDatas();
        // The cursor is the id of the last like already shown, and only when loading more; a
        // refresh or an empty list sends null for the first page. E.g. rows with ids 9, 7, 4 load
        // the page after 4.
        Long after = isLoadMore && !listed.isEmpty() ? listed.get(listed.size() - 1).getId() : null;
        addSubscrebe(dynamicRepository.getDynamicDigListV2(mRootView.getFeedId(), after)
                .subscribe(new ListPageSubscriber<>(mRootView, isLoadMore)));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Answers with an empty list at once, so there is no cached first screen.
        mRootView.onCacheResponseSuccess(Collections.emptyList(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicDigListBean> data, boolean isLoadMore) {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
