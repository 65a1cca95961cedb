package com.evratix.thinksnsplus.base;

import com.evratix.baseproject.base.ITSListView;

import java.util.List;

/**
 * Hands a page of a list to its view: the data on success; the server's message and the error otherwise.
 */
public class ListPageSubscriber<T> extends BaseSubscribeForV2<List<T>> {
    private final ITSListView<T, ?> mView;
    private final boolean mIsLoadMore;

    public ListPageSubscriber(ITSListView<T, ?> view, boolean isLoadMore) {
        mView = view;
        mIsLoadMore = isLoadMore;
    }

    @Override
    protected void onSuccess(List<T> data) {
        mView.onNetResponseSuccess(data, mIsLoadMore);
    }

    @Override
    protected void onFailure(String message, int code) {
        super.onFailure(message, code);
        mView.showSnackErrorMessage(message);
        mView.onResponseError(null, mIsLoadMore);
    }

    @Override
    protected void onException(Throwable throwable) {
        super.onException(throwable);
        mView.onResponseError(throwable, mIsLoadMore);
    }
}
