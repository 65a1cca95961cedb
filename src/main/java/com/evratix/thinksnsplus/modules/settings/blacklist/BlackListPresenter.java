/*
 * Loads the blacklist from UserInfoRepository and hands it to the view through ListPageSubscriber.
 * There is no cache: requestCacheData reports null data at once, and insertOrUpdateData stores
 * nothing. removeBlackList asks the server to unblock one user and, on success, updates local
 * state in a fixed order.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.base.ListPageSubscriber;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import org.simple.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * The users the signed-in user has blacklisted, from the server; removing one takes them off it.
 */
public class BlackListPresenter extends AppBasePresenter<BlackListContract.View> implements BlackListContract.Presenter {
    @Inject
    FollowFansBeanGreenDaoImpl mFollowFansBeanGreenDao;
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public BlackListPresenter(BlackListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId goes to the repository unchanged.
        addSubscrebe(mUserInfoRepository.getUserBlackList(maxId).subscribe(new ListPageSubscriber<>(mRootView, isLoadMore)));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void removeBlackList(int position) {
        // The user is read before the request, so the same object is updated and removed on
        // success even if positions shift in the meantime. An out-of-range position throws here.
        UserInfoBean user = mRootView.getListDatas().get(position);
        addSubscrebe(mUserInfoRepository.removeUserFromBlackList(user.getUser_id()).subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // The local copy and other screens learn of the unblock before the row disappears.
                user.setBlacked(false);
                getUserInfoBeanGreenDao().insertOrReplace(user);
                // Screens subscribed to "event_userinfo_update" receive the updated user.
                EventBus.getDefault().post(user, "event_userinfo_update");
                // Removes by object, not by position; the view then redraws the shorter list as a
                // fresh load, not a load-more.
                mRootView.getListDatas().remove(user);
                mRootView.onNetResponseSuccess(mRootView.getListDatas(), false);
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.remove_black_list_success));
            }

            @Override
            protected void onFailure(String message, int code) {
                // On failure the list and the local copy are left unchanged.
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
            }
        }));
    }
}
