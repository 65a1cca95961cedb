// Stand-in for hongyang's base-rvadapter (not served by Maven Central): one item type of a MultiItemTypeAdapter.
package com.zhy.adapter.recyclerview.base;

public interface ItemViewDelegate<T> {
    int getItemViewLayoutId();

    boolean isForViewType(T item, int position);

    /** lastT is the item before this one (null at the first), itemCount the adapter's size. */
    void convert(ViewHolder holder, T t, T lastT, int position, int itemCount);
}
