/*
 * Binds a member cell of the team call grid and owns the surface that draws that member's video.
 * The first convert creates the renderer inside the cell's container and finds the volume bar.
 * Every convert then reloads the avatar, display name and in-call or awaited label from the item
 * and applies its volume. getVideoRender and updateVolume let other code draw video or change the
 * volume without a full rebind.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat.holder;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nrtc.video.render.IVideoRender;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.avchat.AVChatKit;
import com.evratix.thinksnsplus.modules.chat.teamavchat.module.TeamAVChatItem;

/**
 * A member's cell: avatar, name, whether they are in the call yet, their video and volume.
 */
public class TeamAVChatItemViewHolder extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, TeamAVChatItem> {
    private AVChatSurfaceViewRenderer surfaceView;
    private ProgressBar volumeBar;

    public TeamAVChatItemViewHolder(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void convert(BaseViewHolder holder, TeamAVChatItem data, int position, boolean isScrolling) {
        // The renderer is created once per holder and reused on later binds, so rebinding a
        // recycled cell keeps a single renderer instead of stacking new ones in the container.
        if (surfaceView == null) {
            surfaceView = new AVChatSurfaceViewRenderer(holder.convertView.getContext());
            ((FrameLayout) holder.convertView.findViewById(R.id.fl_container)).addView(surfaceView,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            volumeBar = holder.convertView.findViewById(R.id.avchat_volume);
        }
        ((HeadImageView) holder.convertView.findViewById(R.id.head_image)).loadBuddyAvatar(data.account);
        ((TextView) holder.convertView.findViewById(R.id.tv_nick_name))
                .setText(AVChatKit.getTeamDataProvider().getTeamMemberDisplayName(data.teamId, data.account));
        ((TextView) holder.convertView.findViewById(R.id.tv_chat_status))
                .setText(data.joined ? R.string.avchat_in_call : R.string.team_avchat_wait_recieve);
        updateVolume(data.volume);
    }

    public IVideoRender getVideoRender() {
        return surfaceView;
    }

    /**
     * Does nothing before the first convert, since the bar is found there; the raw volume value
     * becomes the bar's progress.
     */
    public void updateVolume(int volume) {
        if (volumeBar != null) {
            volumeBar.setProgress(volume);
        }
    }
}
