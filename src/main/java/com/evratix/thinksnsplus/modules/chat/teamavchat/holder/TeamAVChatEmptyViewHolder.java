/*
 * Holder for the empty kind of TeamAVChatItem cell. Its convert binds nothing, so the inflated
 * layout stays as it is whatever the item, position or scroll state, while the grid's adapter
 * still gets a holder for that cell type.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat.holder;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.evratix.thinksnsplus.modules.chat.teamavchat.module.TeamAVChatItem;

/**
 * An empty cell of the team call grid; its layout shows nothing to bind.
 */
public class TeamAVChatEmptyViewHolder extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, TeamAVChatItem> {
    public TeamAVChatEmptyViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, TeamAVChatItem data, int position, boolean isScrolling) {
    }
}
