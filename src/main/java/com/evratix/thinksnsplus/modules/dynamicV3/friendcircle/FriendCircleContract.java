package com.evratix.thinksnsplus.modules.dynamicV3.friendcircle;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.dynamicV3.base.BaseDynamicListContract;

/**
 * The friend circle: the current user over everyone's posts, which can be liked and commented on.
 * modules.dynamic.friendcircle.FriendCircleContract names the same screen for its fragment.
 */
public interface FriendCircleContract {
    interface View<P extends Presenter> extends BaseDynamicListContract.View<P> {
        void setCurrentUser(UserInfoBean userInfoBean);
    }

    interface Presenter extends BaseDynamicListContract.Presenter {
        void getCurrentUser();

        /** True (and the user is told) when a signed-out visitor tries what needs an account. */
        boolean handleTouristControl();

        void delComment(DynamicDetailBean dynamicBean, int dynamicPosition, Long commentId, int commentPosition);

        void handleLike(boolean isLiked, Long feedId, int dynamicPosition);

        void sendCommentV2(int dynamicPosition, long replyToUserId, String content);
    }
}
