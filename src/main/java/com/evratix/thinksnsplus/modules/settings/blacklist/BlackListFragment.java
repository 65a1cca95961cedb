/*
 * Blacklist page on TSListFragment. It refreshes when the page opens, has no load-more, and builds
 * a BlackListAdapter that is given the shared mListDatas and mPresenter.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import android.support.v7.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import javax.inject.Inject;

/**
 * The blacklist: each row opens the user, its button takes them off the list.
 */
public class BlackListFragment extends TSListFragment<BlackListContract.Presenter, UserInfoBean> implements BlackListContract.View {
    /**
     * Set by BlackListFragment_MembersInjector.
     */
    @Inject
    BlackListPresenter mBlackListPresenter;

    @Override
    protected String setCenterTitle() {
        return getString(R.string.black_list);
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new BlackListAdapter(mActivity, R.layout.item_black_list, mListDatas, mPresenter);
    }
}
