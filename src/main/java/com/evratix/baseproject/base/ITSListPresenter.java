package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBasePresenter;

import java.util.List;

/**
 * The presenter of a TSListFragment: it loads pages from the cache and from the server into the view.
 */
public interface ITSListPresenter<T> extends IBasePresenter {
    /** maxId is 0 for the first page, else the count of items already listed. */
    void requestNetData(Long maxId, boolean isLoadMore);

    void requestCacheData(Long maxId, boolean isLoadMore);

    /** Stores a page that came from the server; false if it could not be stored. */
    boolean insertOrUpdateData(List<T> data, boolean isLoadMore);

    void setUserVisibleHint(boolean isVisibleToUser);

    default boolean isCacheEnabled() {
        return false;
    }
}
