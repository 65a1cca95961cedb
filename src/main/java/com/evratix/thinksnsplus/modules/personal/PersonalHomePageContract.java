package com.evratix.thinksnsplus.modules.personal;

import android.os.Bundle;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.dynamicV3.base.BaseDynamicListContract;

/**
 * A user's home page: the header (cover, avatar, name, signature) over the user's posts.
 */
public interface PersonalHomePageContract {
    interface View extends BaseDynamicListContract.View<Presenter> {
        void setUserInfo(UserInfoBean userInfo);

        /** The user whose page this is. */
        UserInfoBean getUserBean();
    }

    interface Presenter extends BaseDynamicListContract.Presenter {
        /** The page's user as cached, into the header. */
        void getUserInfo();

        void requestCacheData(long maxId, boolean isLoadMore, long userId);

        void requestNetData(long maxId, boolean isLoadMore, long userId);

        /** A post changed elsewhere (its detail): the listed copy is replaced. */
        void updateDynamic(Bundle data);
    }
}
