/*
 * Backs a list of call members with mute state. Each row shows the member's avatar loaded by
 * account, the nickname, and a normal or muted voice icon. Rows reuse convert views through the
 * ViewHolder kept in the view's tag, so findViewById runs only when a row is first inflated. The
 * list is held by reference and returned by getItems, so changes made to it are read on the next
 * getView.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.teamavchat.module.TeamAVChatVoiceMuteItem;

import java.util.List;

public class TeamAVChatVoiceMuteAdapter extends BaseAdapter {

    public Context context;
    public List<TeamAVChatVoiceMuteItem> items;

    public TeamAVChatVoiceMuteAdapter(Context context, List<TeamAVChatVoiceMuteItem> items) {
        this.context = context;
        this.items = items;
    }

    public List<TeamAVChatVoiceMuteItem> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items == null ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are positions, so an item's id changes when it moves.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            if (layoutInflater != null) {
                // Inflated with no parent, so layout params on the row's root in XML are not
                // applied.
                view = layoutInflater.inflate(R.layout.team_avchat_voice_mute_item, null);
                holder.headImage = (HeadImageView) view.findViewById(R.id.head_image);
                holder.nickNameText = (TextView) view.findViewById(R.id.tv_nick_name);
                holder.muteImage = (ImageView) view.findViewById(R.id.img_mute);
                view.setTag(holder);
            }
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TeamAVChatVoiceMuteItem item = (TeamAVChatVoiceMuteItem)getItem(i);
        holder.headImage.loadBuddyAvatar(item.getAccount());
        holder.nickNameText.setText(item.getNickName());
        // isMute false shows the normal icon and true shows the muted one. The icon is set on
        // every bind because a reused row still shows the previous member's icon.
        if (!item.isMute()) {
            holder.muteImage.setImageResource(R.drawable.t_avchat_voice_normal);
        } else {
            holder.muteImage.setImageResource(R.drawable.t_avchat_voice_mute);
        }
        return view;
    }

    public static class ViewHolder {
        public HeadImageView headImage;

        public TextView nickNameText;

        public ImageView muteImage;

        private ViewHolder() {}
    }
}
