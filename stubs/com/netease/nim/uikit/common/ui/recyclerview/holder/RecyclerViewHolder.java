// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.common.ui.recyclerview.holder;

/** Binds one kind of item; made by BaseMultiItemFetchLoadAdapter through a constructor taking the adapter. */
public abstract class RecyclerViewHolder<A, V extends BaseViewHolder, T> {
    private final A adapter;

    public RecyclerViewHolder(A adapter) {
        this.adapter = adapter;
    }

    public A getAdapter() {
        return adapter;
    }

    public abstract void convert(V holder, T data, int position, boolean isScrolling);
}
