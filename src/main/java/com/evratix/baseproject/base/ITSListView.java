package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBaseView;

import java.util.List;

/**
 * The view of a list that loads page by page.
 */
public interface ITSListView<T, P extends ITSListPresenter<T>> extends IBaseView<P> {
    /** The listed items themselves: changing them changes the list. */
    List<T> getListDatas();

    void onCacheResponseSuccess(List<T> data, boolean isLoadMore);

    void onNetResponseSuccess(List<T> data, boolean isLoadMore);

    void onResponseError(Throwable throwable, boolean isLoadMore);

    /** Redraws the item at this index of getListDatas(). */
    void refreshData(int index);
}
