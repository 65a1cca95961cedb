package com.evratix.thinksnsplus.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Loads users' avatars and other pictures; a user without an avatar shows the default one. The avatar view
 * is described by the user's name.
 */
public class ImageUtils {

    public static void loadUserHead(UserInfoBean user, UserAvatarView view, boolean withLocalAvatar) {
        loadUserHead(user, view, withLocalAvatar, 0, 0, 0, false, true);
    }

    public static void loadUserHead(UserInfoBean user, UserAvatarView view, boolean withLocalAvatar, int size,
                                    int borderWidth, int borderColor, boolean showVerify, boolean circle) {
        if (view == null) {
            return;
        }
        view.setContentDescription(user == null ? null : user.getShowName());
        view.setVerifyVisible(showVerify && user != null && user.getVerified() != null ? View.VISIBLE : View.GONE);
        ImageView avatar = view.getIvAvatar();
        String url = user == null ? null : withLocalAvatar && !TextUtils.isEmpty(user.getLocalAvatar()) ? user.getLocalAvatar()
                : user.getAvatar() == null ? null : user.getAvatar().getUrl();
        if (TextUtils.isEmpty(url)) {
            avatar.setImageResource(R.mipmap.pic_default_secret);
            return;
        }
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.pic_default_secret).error(R.mipmap.pic_default_secret);
        if (circle) {
            options = options.transform(new CircleCrop());
        }
        if (size > 0) {
            options = options.override(size, size);
        }
        Glide.with(avatar).load(url).apply(options).into(avatar);
    }

    public static void loadCircleUserHeadPic(UserInfoBean user, UserAvatarView view) {
        loadUserHead(user, view, false);
    }

    public static void loadRoundImageDefault(ImageView view, String url, int radius, int width, int height,
                                             int placeholder, int error) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
            return;
        }
        Glide.with(view).load(url).apply(new RequestOptions().placeholder(placeholder).error(error).override(width, height)
                .transform(new RoundedCorners(Math.max(radius, 1)))).into(view);
    }
}
