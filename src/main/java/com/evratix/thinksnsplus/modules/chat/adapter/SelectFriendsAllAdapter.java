/*
 * Lists friends with avatar, name and a checkbox icon drawn from each bean's three-valued
 * isSelected state. Tapping a row flips the bean between selected and unselected, redraws the icon
 * and then tells the listener. Rows marked unselectable ignore taps, and so do all rows when no
 * listener is set.
 */
package com.evratix.thinksnsplus.modules.chat.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * @Describe 邀请好友列表
 */

public class SelectFriendsAllAdapter extends CommonAdapter<UserInfoBean> {

    /**
     * The three values stored in UserInfoBean.isSelected; updateCheckBox maps each to its own
     * icon.
     */
    public static final int UNSELECTED = 0;// 未选中
    public static final int UNSELECTABLE = -1;// 不能选择的
    public static final int SELECTED = 1;// 已选中
    public OnUserSelectedListener listener;

    public SelectFriendsAllAdapter(Context context, List<UserInfoBean> datas, OnUserSelectedListener listener) {
        super(context, R.layout.item_select_friends, datas);
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolder holder, UserInfoBean userInfoBean, int position) {
        ImageView checkBox = holder.getView(R.id.cb_friends);
        UserAvatarView userAvatarView = (UserAvatarView) holder.getView(R.id.iv_user_portrait);
        TextView tvName = holder.getTextView(R.id.tv_user_name);
        ImageUtils.loadUserHead(userInfoBean, userAvatarView, false);
        tvName.setText(userInfoBean.getShowName());

        // The new state is written to the bean itself, so the checkbox still shows it when the row
        // is bound again after scrolling.
        RxView.clicks(holder.getConvertView()).subscribe(aVoid -> {

            if (listener != null && userInfoBean.getIsSelected() != UNSELECTABLE) {
                if (userInfoBean.getIsSelected() == SELECTED) {
                    userInfoBean.setIsSelected(UNSELECTED);
                } else {
                    userInfoBean.setIsSelected(SELECTED);
                }
                updateCheckBox(checkBox, userInfoBean);
                listener.onUserSelected(userInfoBean);
            }
        });
        // Draws the stored state on every bind, since a recycled view still shows the previous
        // row's icon.
        updateCheckBox(checkBox, userInfoBean);

    }

    /**
     * A value outside the three constants matches no case and leaves the previous image in place.
     */
    public void updateCheckBox(ImageView checkBox, UserInfoBean userInfoBean) {
        switch (userInfoBean.getIsSelected()) {
            case UNSELECTED:
                checkBox.setImageResource(R.mipmap.msg_box);
                break;
            case UNSELECTABLE:
                checkBox.setImageResource(R.mipmap.msg_box_choose_before);
                break;
            case SELECTED:
                checkBox.setImageResource(R.mipmap.msg_box_choose_now);
                break;
            default:
        }
    }


    /**
     * Called after the bean's state has already been flipped, so the receiver reads the new value
     * from the bean.
     */
    public interface OnUserSelectedListener {
        void onUserSelected(UserInfoBean userInfoBean);
    }

}
