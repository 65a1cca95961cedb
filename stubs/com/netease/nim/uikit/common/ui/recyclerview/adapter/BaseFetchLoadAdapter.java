// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that pages at both ends: binding the first row asks for older items ("fetch more", put in
 * front), binding the last row asks for newer ones ("load more", put at the end), until an end is reached.
 */
public abstract class BaseFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected final RecyclerView recyclerView;
    protected List<T> mData;
    private RequestFetchMoreListener fetchMoreListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean fetchEnabled;
    private boolean loadEnabled;
    private boolean fetching;
    private boolean loading;

    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        this.mData = data != null ? data : new ArrayList<T>();
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * Counts only the data rows; the UIKit adapter also counts its fetch-more and load-more rows,
     * which this stub never adds.
     */
    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void notifyDataItemChanged(int position) {
        notifyItemChanged(position);
    }

    /** No loading rows are drawn (see LoadMoreView). */
    public void setFetchMoreView(LoadMoreView view) {
    }

    /**
     * Ignored like the fetch-more view; in the UIKit this view is drawn as the footer row while
     * newer items load.
     */
    public void setLoadMoreView(LoadMoreView view) {
    }

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        fetchMoreListener = listener;
        fetchEnabled = listener != null;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
        loadEnabled = listener != null;
    }

    public void fetchMoreComplete(List<T> data) {
        fetchDone(data);
    }

    /**
     * gone is ignored here; in the UIKit it decides whether the end row stays shown once fetching
     * stops.
     */
    public void fetchMoreEnd(List<T> data, boolean gone) {
        fetchEnabled = false;
        fetchDone(data);
    }

    public void fetchMoreFailed() {
        fetchDone(null);
    }

    private void fetchDone(List<T> data) {
        fetching = false;
        if (data != null && !data.isEmpty()) {
            mData.addAll(0, data);
            notifyItemRangeInserted(0, data.size());
        }
    }

    public void loadMoreComplete(List<T> data) {
        loadDone(data);
    }

    public void loadMoreEnd(List<T> data, boolean gone) {
        loadEnabled = false;
        loadDone(data);
    }

    public void loadMoreFail() {
        loadDone(null);
    }

    private void loadDone(List<T> data) {
        loading = false;
        if (data != null && !data.isEmpty()) {
            int start = mData.size();
            mData.addAll(data);
            notifyItemRangeInserted(start, data.size());
        }
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position), position, recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
        if (position == 0 && fetchEnabled && !fetching) {
            fetching = true;
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    fetchMoreListener.onFetchMoreRequested();
                }
            });
        }
        if (position == mData.size() - 1 && loadEnabled && !loading) {
            loading = true;
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }

    protected abstract void convert(K holder, T item, int position, boolean isScrolling);
}
