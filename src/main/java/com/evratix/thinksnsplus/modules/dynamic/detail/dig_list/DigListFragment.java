/*
 * Shows one post's likers as a list: the feed id comes from the arguments DigListActivity set, the
 * list base holds the rows in mListDatas, and the adapter built here binds each like to an avatar,
 * a name and a tap.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.dig_list;

import android.support.v7.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDigListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The likers of a post: avatar and name, a tap opens the user.
 */
public class DigListFragment extends TSListFragment<DigListContract.Presenter, DynamicDigListBean> implements DigListContract.View {

    @Override
    protected String setCenterTitle() {
        return getString(R.string.dig_list);
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    public Long getFeedId() {
        // Reads the id DigListActivity.getFragment stored; a missing key reads as 0.
        return getArguments().getLong(DigListActivity.BUNDLE_FEED_ID);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<DynamicDigListBean>(mActivity, R.layout.item_dig_list, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, DynamicDigListBean digg, int position) {
                UserInfoBean user = digg.getDiggUserInfo();
                ImageUtils.loadUserHead(user, holder.getView(R.id.iv_headpic), false);
                // With no user info attached, the row shows the raw user id, e.g. "42", instead of
                // a name.
                holder.setText(R.id.tv_name, user == null ? String.valueOf(digg.getUser_id()) : user.getShowName());
                holder.getConvertView().setOnClickListener(v -> {
                    // Rows without user info do nothing when tapped, since there is no user to
                    // open.
                    if (user != null) UsersInformationActivity.startWithFrom(mActivity, user, "default");
                });
            }
        };
    }
}
