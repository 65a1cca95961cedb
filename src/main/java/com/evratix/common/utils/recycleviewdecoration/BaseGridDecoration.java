package com.evratix.common.utils.recycleviewdecoration;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Grid arithmetic for the dividers of a grid list.
 */
public abstract class BaseGridDecoration extends RecyclerView.ItemDecoration {

    /** Columns of a grid, 1 for any other layout. */
    protected int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) return ((GridLayoutManager) lm).getSpanCount();
        if (lm instanceof StaggeredGridLayoutManager) return ((StaggeredGridLayoutManager) lm).getSpanCount();
        return 1;
    }

    /** Items in the adapter. */
    protected int getItemCount(RecyclerView parent) {
        return parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
    }

    /** True for a child that stands for no adapter item (e.g. one being removed). */
    protected boolean isFooter(View view) {
        RecyclerView parent = (RecyclerView) view.getParent();
        return parent == null || parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION;
    }

    protected boolean isLastColum(RecyclerView parent, int position, int spanCount, int childCount) {
        return (position + 1) % spanCount == 0 || position == childCount - 1;
    }

    protected boolean isLastRaw(RecyclerView parent, int position, int spanCount, int childCount) {
        int lastRowStart = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
        return position >= lastRowStart;
    }
}
