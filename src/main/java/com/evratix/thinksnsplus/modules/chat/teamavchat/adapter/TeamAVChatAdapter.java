/*
 * Lists team call participants in a RecyclerView, mapping each TeamAVChatItem to a participant
 * view holder or an empty placeholder holder by its type. Items are keyed by type, team id and
 * account. That key lets getVideoRender and updateVolume find a participant's live holder, so call
 * code can attach video or refresh a volume display without rebinding the list. Row clicks go to
 * one optional listener along with the row position.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nrtc.video.render.IVideoRender;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.teamavchat.holder.TeamAVChatEmptyViewHolder;
import com.evratix.thinksnsplus.modules.chat.teamavchat.holder.TeamAVChatItemViewHolder;
import com.evratix.thinksnsplus.modules.chat.teamavchat.module.TeamAVChatItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamAVChatAdapter extends BaseMultiItemFetchLoadAdapter<TeamAVChatItem, BaseViewHolder> {
    // type
    public final static int TYPE_ITEM = 1;
    public final static int TYPE_EXTRA = 2;
    public final static int TYPE_EMPTY = 3;

    // view holder type
    public Map<Class<? extends RecyclerViewHolder>, Integer> viewHolderTypes = new HashMap<>();


    public TeamAVChatAdapter(RecyclerView recyclerView, List<TeamAVChatItem> data) {
        super(recyclerView, data);
        addItemType(TYPE_ITEM, R.layout.team_avchat_item, TeamAVChatItemViewHolder.class);
        addItemType(TYPE_EMPTY, R.layout.team_avchat_holder, TeamAVChatEmptyViewHolder.class);
        // 关联
        viewHolderTypes.put(TeamAVChatItemViewHolder.class, TYPE_ITEM);
        viewHolderTypes.put(TeamAVChatEmptyViewHolder.class, TYPE_EMPTY);
    }

    @Override
    public int getViewType(TeamAVChatItem item) {
        // Item type codes differ from view type codes. Item type 1 gives TYPE_ITEM (1), item type
        // 2 gives TYPE_EMPTY (3), and any other value gives TYPE_EXTRA (2).
        if (item.type == 1) {
            return TYPE_ITEM;
        } else if (item.type == 2) {
            return TYPE_EMPTY;
        } else {
            return TYPE_EXTRA;
        }
    }

    @Override
    public String getItemKey(TeamAVChatItem item) {
        // For example, type 1, team 123 and account abc give 1_123_abc. The same account in
        // another team, or as a placeholder, gets a different key.
        return item.type + "_" + item.teamId + "_" + item.account;
    }

    /**
     * Searches only TYPE_ITEM holders by the item's key. It returns null when that lookup yields
     * no TeamAVChatItemViewHolder, so callers must handle null.
     */
    public IVideoRender getVideoRender(TeamAVChatItem item) {
        IVideoRender ret = null;
        RecyclerViewHolder holder = getViewHolder(TYPE_ITEM, getItemKey(item));
        if (holder instanceof TeamAVChatItemViewHolder) {
            ret = ((TeamAVChatItemViewHolder) holder).getVideoRender();
        }

        return ret;
    }

    /**
     * Reads the new level from item.volume, and does nothing when no participant holder matches
     * the item's key.
     */
    public void updateVolume(TeamAVChatItem item) {
        RecyclerViewHolder holder = getViewHolder(TYPE_ITEM, getItemKey(item));
        if (holder instanceof TeamAVChatItemViewHolder) {
            ((TeamAVChatItemViewHolder) holder).updateVolume(item.volume);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void convert(BaseViewHolder holder, final TeamAVChatItem item, final int position, boolean isScrolling) {
        super.convert(holder, item, position, isScrolling);
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position);
            }
        });
    }
}
