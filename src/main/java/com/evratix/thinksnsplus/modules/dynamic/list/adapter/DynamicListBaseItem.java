package com.evratix.thinksnsplus.modules.dynamic.list.adapter;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * What the rows of a list of posts tell their screen.
 */
public final class DynamicListBaseItem {
    private DynamicListBaseItem() {
    }

    /** The image at this index of the post's images was tapped. */
    public interface OnImageClickListener {
        void onImageClick(ViewHolder holder, DynamicDetailBean dynamicBean, int position);
    }
}
