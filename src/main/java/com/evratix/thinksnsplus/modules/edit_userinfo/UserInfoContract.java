package com.evratix.thinksnsplus.modules.edit_userinfo;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The own-profile screen: shows the signed-in user and saves a newly chosen location or avatar.
 */
public interface UserInfoContract {
    interface View extends IBaseView<Presenter> {
        void setUserInfo(UserInfoBean user);
    }

    interface Presenter extends IBasePresenter {
        /** Shows the signed-in user as stored on this device. */
        void getCurrentUserInfo();

        /** Saves the location on the server, then in the local user. */
        void changeUserLocation(String location);

        /** Uploads the picture at the path as the avatar, then keeps the user the server answers locally. */
        void changeUserAvatar(String path);
    }
}
