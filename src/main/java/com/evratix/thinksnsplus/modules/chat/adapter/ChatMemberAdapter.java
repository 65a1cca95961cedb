/*
 * Binds group-chat member cells, treated as rows of five: real members get an avatar and display
 * name, while entries with user id -1 or -2 show only an add or remove icon. The manager flag
 * picks a top-padded layout and adds large spacing above the first row and below the last row.
 */
package com.evratix.thinksnsplus.modules.chat.adapter;

import android.content.Context;
import android.view.View;

import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * @Describe 群成员
 */

public class ChatMemberAdapter extends CommonAdapter<UserInfoBean> {

    public boolean topPadding;
    public Long ownerId;

    /**
     * manager both selects the padded item layout and turns on the extra row spacing applied in
     * convert.
     */
    public ChatMemberAdapter(Context context, List<UserInfoBean> datas, long GroupChatOwnerId, boolean manager) {
        super(context, manager ? R.layout.item_chat_member_top_padding : R.layout.item_chat_member, datas);
        ownerId = GroupChatOwnerId;
        topPadding = manager;
    }

    @Override
    public void convert(ViewHolder holder, UserInfoBean userInfoBean, int position) {
        // 设置padding
        int lessSpacing;
        // Positions 0 to 4 make up the first row of five, so only they get the top spacing.
        if (topPadding && position <= 4) {
            lessSpacing = holder.getConvertView().getResources().getDimensionPixelOffset(R.dimen.spacing_large);
        } else {
            lessSpacing = 0;
        }
        // Index of the first item in the last row: for 12 items, 12 % 5 = 2 gives 10, so items 10
        // and 11 get bottom spacing; for 10 items the result is 5, so items 5 to 9 do.
        int position1 = getItemCount() % 5 == 0 ? getItemCount() - 5 : getItemCount() - getItemCount() % 5;
        int addSpacing = topPadding && getItemCount() > 0 && position >= position1 ? holder.getConvertView().getResources().getDimensionPixelOffset(R.dimen.spacing_large)
                : 0;
        holder.getView(R.id.fl_container).setPadding(0, lessSpacing, 0, addSpacing);

        UserAvatarView userAvatarView = (UserAvatarView) holder.getView(R.id.iv_user_portrait);
        // User id -1 marks the add button and -2 the remove button; every branch sets all
        // visibilities because recycled holders keep whatever the previous row left.
        if (userInfoBean.getUser_id() == -1) {
            userAvatarView.getIvAvatar().setImageResource(R.mipmap.btn_chatdetail_add);
            holder.setVisible(R.id.tv_owner_flag, View.GONE);
            holder.setVisible(R.id.tv_user_name, View.GONE);
            userAvatarView.setVerifyVisible(View.GONE);
            userAvatarView.setMemberVisible(View.GONE);
        } else if (userInfoBean.getUser_id() == -2) {
            userAvatarView.getIvAvatar().setImageResource(R.mipmap.btn_chatdetail_reduce);
            holder.setVisible(R.id.tv_owner_flag, View.GONE);
            holder.setVisible(R.id.tv_user_name, View.GONE);
            userAvatarView.setVerifyVisible(View.GONE);
            userAvatarView.setMemberVisible(View.GONE);
        } else {
            ImageUtils.loadUserHead(userInfoBean, userAvatarView, false);
            holder.setText(R.id.tv_user_name, userInfoBean.getShowName());
            holder.setVisible(R.id.tv_owner_flag, View.GONE);
            // Restores the name view, which a recycled add or remove cell may have left GONE.
            holder.setVisible(R.id.tv_user_name, View.VISIBLE);
            // INVISIBLE hides the verify badge but keeps its layout space.
            userAvatarView.setVerifyVisible(View.INVISIBLE);
        }
    }


    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }
}
