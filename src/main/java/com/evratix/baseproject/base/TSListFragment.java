package com.evratix.baseproject.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.widget.EmptyView;
import com.evratix.baseproject.widget.TSRefreshLayout;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.recycleviewdecoration.LinearDecoration;
import com.evratix.thinksnsplus.R;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A list screen over a RecyclerView: pull to refresh (page one from the server), scroll to the end to load the
 * next page, an empty view when nothing is listed. The adapter of getAdapter() shows mListDatas behind
 * mHeaderAndFooterWrapper. A body layout of a subclass must hold the views of fragment_tslist: refreshlayout
 * (TSRefreshLayout) around swipe_target (RecyclerView), and may hold emptyView (EmptyView).
 */
public abstract class TSListFragment<P extends ITSListPresenter<T>, T> extends TSFragment<P> implements ITSListView<T, P> {
    public static final int DEFAULT_PAGE_SIZE = 15;
    protected static final float DEFAULT_LIST_ITEM_SPACING = 0.5f;

    protected List<T> mListDatas = new ArrayList<>();
    protected TSRefreshLayout mRefreshlayout;
    protected RecyclerView mRvList;
    protected EmptyView mEmptyView;
    protected RecyclerView.LayoutManager layoutManager;
    protected HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private RecyclerView.Adapter mAdapter;
    private boolean mHasMore;
    private boolean mIsLoadingMore;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_tslist;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(View rootView) {
        super.initView(rootView);
        mRefreshlayout = rootView.findViewById(R.id.refreshlayout);
        mRvList = rootView.findViewById(R.id.swipe_target);
        mEmptyView = rootView.findViewById(R.id.emptyView);
        if (setListBackColor() != -1) mRvList.setBackgroundResource(setListBackColor()); // -1: the list keeps no colour of its own
        layoutManager = new LinearLayoutManager(mActivity);
        mRvList.setLayoutManager(layoutManager);
        mRvList.addItemDecoration(getItemDecoration());
        mAdapter = getAdapter();
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mAdapter);
        mRvList.setAdapter(mHeaderAndFooterWrapper);
        mRefreshlayout.setEnabled(isRefreshEnable());
        mRefreshlayout.setOnRefreshListener(() -> onRefresh(mRefreshlayout));
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && isLoadingMoreEnable() && mHasMore && !mIsLoadingMore && !recyclerView.canScrollVertically(1)) {
                    mIsLoadingMore = true;
                    onLoadMore();
                }
            }
        });
        if (mEmptyView != null) {
            mEmptyView.setErrorImag(setEmptView());
            mEmptyView.setErrorMessage(setEmptViewErrorMsg());
            mEmptyView.setVisibility(View.GONE);
        }
    }

    /** Fresh data on entry when isNeedRefreshDataWhenComeIn(), else the cached first page. */
    @Override
    protected void initData() {
        super.initData();
        if (isNeedRefreshDataWhenComeIn()) {
            if (isNeedRefreshAnimation()) mRefreshlayout.setRefreshing(true);
            onRefresh(mRefreshlayout);
        } else {
            mPresenter.requestCacheData(0L, false);
        }
    }

    /** Asks the server for the first page. */
    public void onRefresh(TSRefreshLayout refreshLayout) {
        mPresenter.requestNetData(0L, false);
    }

    /** Asks for the next page; a list that routes its requests elsewhere overrides this. */
    protected void onLoadMore() {
        mPresenter.requestNetData((long) mListDatas.size(), true);
    }

    protected abstract RecyclerView.Adapter getAdapter();

    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new LinearDecoration(0, ConvertUtils.dp2px(mActivity, getItemDecorationSpacing()), 0, 0);
    }

    /** Space under each item, in dp. */
    protected float getItemDecorationSpacing() {
        return DEFAULT_LIST_ITEM_SPACING;
    }

    protected int setListBackColor() {
        return R.color.bgColor;
    }

    protected boolean isRefreshEnable() {
        return true;
    }

    protected boolean isLoadingMoreEnable() {
        return true;
    }

    protected boolean isNeedRefreshAnimation() {
        return true;
    }

    protected boolean isNeedRefreshDataWhenComeIn() {
        return false;
    }

    /** An empty cache is followed by a request to the server. */
    protected boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }

    /** The empty view's picture, 0 for none. */
    protected int setEmptView() {
        return 0;
    }

    protected String setEmptViewErrorMsg() {
        return getString(R.string.no_content);
    }

    protected void setEmptyViewVisiable(boolean visiable) {
        if (mEmptyView != null) mEmptyView.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    /** A refresh brought no data. */
    protected void refreshNoDataShowTip() {
    }

    @Override
    public List<T> getListDatas() {
        return mListDatas;
    }

    @Override
    public void onCacheResponseSuccess(List<T> data, boolean isLoadMore) {
        if ((data == null || data.isEmpty()) && !isLoadMore && isNeedRequestNetDataWhenCacheDataNull()) {
            onRefresh(mRefreshlayout);
        } else {
            showData(data, isLoadMore);
        }
    }

    @Override
    public void onNetResponseSuccess(List<T> data, boolean isLoadMore) {
        if (data != null) mPresenter.insertOrUpdateData(data, isLoadMore);
        showData(data, isLoadMore);
        if (!isLoadMore && (data == null || data.isEmpty())) refreshNoDataShowTip();
    }

    @Override
    public void onResponseError(Throwable throwable, boolean isLoadMore) {
        stopLoading();
        if (!isLoadMore) setEmptyViewVisiable(mListDatas.isEmpty());
    }

    @Override
    public void refreshData(int index) {
        mAdapter.notifyItemChanged(index);
    }

    private void showData(List<T> data, boolean isLoadMore) {
        stopLoading();
        if (data != mListDatas) {
            if (!isLoadMore) mListDatas.clear();
            if (data != null) mListDatas.addAll(data);
        }
        mHasMore = data != null && data.size() >= DEFAULT_PAGE_SIZE;
        mAdapter.notifyDataSetChanged();
        setEmptyViewVisiable(mListDatas.isEmpty());
    }

    private void stopLoading() {
        mIsLoadingMore = false;
        if (mRefreshlayout != null) mRefreshlayout.setRefreshing(false);
        closeLoadingView();
    }
}
