// Stand-in for hongyang's base-rvadapter (not served by Maven Central): an item type that also binds partial
// updates (the payloads of notifyItemChanged).
package com.zhy.adapter.recyclerview.base;

import java.util.List;

public interface IItemViewDelegate<T> extends ItemViewDelegate<T> {
    void convert(ViewHolder holder, T t, T lastT, int position, int itemCount, List<Object> payloads);
}
