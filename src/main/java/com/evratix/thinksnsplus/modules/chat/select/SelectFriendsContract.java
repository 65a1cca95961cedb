package com.evratix.thinksnsplus.modules.chat.select;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

public interface SelectFriendsContract {
    interface View extends IBaseView<Presenter> {
        /** The group to grow, or null to make one. */
        String getGroupId();

        /** Users already in (shown picked, not pickable): the other side of a one-to-one chat. */
        List<String> getUserIds();

        /** The friends, sorted by initial, those already in marked UNSELECTABLE. */
        void onFriendsLoaded(List<UserInfoBean> friends);

        /** The group was made or grown. */
        void onGroupReady(String groupId);
    }

    interface Presenter extends IBasePresenter {
        void loadFriends();

        /** Makes the group of the users already in, the picked ones and this user; or adds the picked ones. */
        void makeGroup(List<UserInfoBean> picked);
    }
}
