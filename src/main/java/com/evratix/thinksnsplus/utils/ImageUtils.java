package com.evratix.thinksnsplus.utils;

import android.widget.ImageView;

import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Head pictures. No picture is fetched here: each shows its default.
 */
public class ImageUtils {
    public static void loadUserHead(UserInfoBean user, UserAvatarView view, boolean withVerify) {
        if (view != null) {
            view.ivAvatar.setImageResource(R.mipmap.pic_default_secret);
            view.setTag(user == null || user.getAvatar() == null ? null : user.getAvatar().getUrl());
        }
    }

    public static void loadGroupRoundImage(ImageView view, String url, int width, int height) {
        loadRoundImageDefault(view, url, 0, width, height, R.mipmap.ico_group_default, R.mipmap.ico_group_default);
    }

    public static void loadRoundImageDefault(ImageView view, String url, int radius, int width, int height,
                                             int placeholder, int error) {
        if (view != null) {
            view.setImageResource(placeholder);
            view.setTag(url);
        }
    }
}
