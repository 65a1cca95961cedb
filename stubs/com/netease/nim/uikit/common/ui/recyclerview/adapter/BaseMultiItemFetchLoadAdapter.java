// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Each view type has a layout (0: an empty FrameLayout) and a RecyclerViewHolder class that binds it;
 * the bound holders can be found again by view type and item key.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseFetchLoadAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();
    private final SparseArray<Class<? extends RecyclerViewHolder>> holderClasses = new SparseArray<>();
    private final Map<BaseViewHolder, RecyclerViewHolder> holders = new WeakHashMap<>();
    private final Map<String, RecyclerViewHolder> byKey = new HashMap<>();

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, data);
    }

    protected void addItemType(int type, int layoutResId, Class<? extends RecyclerViewHolder> holderClass) {
        layouts.put(type, layoutResId);
        holderClasses.put(type, holderClass);
    }

    protected abstract int getViewType(T item);

    protected abstract String getItemKey(T item);

    @Override
    public int getItemViewType(int position) {
        return getViewType(mData.get(position));
    }

    /** The holder last bound to the item with this key, or null. */
    public RecyclerViewHolder getViewHolder(int viewType, String key) {
        return byKey.get(viewType + "/" + key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = layouts.get(viewType);
        View view = layout != 0 ? LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)
                : new FrameLayout(parent.getContext());
        if (layout == 0) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return (K) new BaseViewHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void convert(K holder, T item, int position, boolean isScrolling) {
        int type = getViewType(item);
        RecyclerViewHolder h = holders.get(holder);
        if (h == null) {
            holders.put(holder, h = create(holderClasses.get(type)));
        }
        byKey.values().remove(h);
        byKey.put(type + "/" + getItemKey(item), h);
        h.convert(holder, item, position, isScrolling);
    }

    private RecyclerViewHolder create(Class<? extends RecyclerViewHolder> cls) {
        try {
            for (Constructor<?> c : cls.getDeclaredConstructors()) {
                if (c.getParameterTypes().length == 1 && c.getParameterTypes()[0].isInstance(this)) {
                    c.setAccessible(true);
                    return (RecyclerViewHolder) c.newInstance(this);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot make " + cls, e);
        }
        throw new IllegalStateException(cls + " has no constructor taking the adapter");
    }
}
