/*
 * Shows only the avatar of each user in the list, with no name or selection state. The
 * two-argument constructor uses the selected-friends item layout, while the other accepts any
 * layout that holds an iv_user_portrait view.
 */
package com.evratix.thinksnsplus.modules.chat.adapter;

import android.content.Context;

import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectedFriendsAdapter extends CommonAdapter<UserInfoBean> {

    public SelectedFriendsAdapter(Context context, List<UserInfoBean> datas) {
        super(context, R.layout.item_selected_friends, datas);
    }

    @Override
    public void convert(ViewHolder holder, UserInfoBean userInfoBean, int position) {
        UserAvatarView userAvatarView = (UserAvatarView) holder.getView(R.id.iv_user_portrait);
        ImageUtils.loadUserHead(userInfoBean, userAvatarView, false);
    }

    /**
     * The layout passed here must contain iv_user_portrait, because convert casts that view to
     * UserAvatarView.
     */
    public SelectedFriendsAdapter(Context context, int layoutId, List<UserInfoBean> datas) {
        super(context, layoutId, datas);
    }
}
