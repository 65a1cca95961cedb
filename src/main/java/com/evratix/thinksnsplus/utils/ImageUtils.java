package com.evratix.thinksnsplus.utils;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Loads the app's pictures into views.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /**
     * The user's avatar, or the default head picture when the user has none.
     */
    public static void loadUserHead(UserInfoBean user, UserAvatarView view, boolean withAnimation) {
        if (view == null) {
            return;
        }
        String url = user == null || user.getAvatar() == null ? null : user.getAvatar().getUrl();
        if (TextUtils.isEmpty(url)) {
            view.getIvAvatar().setImageResource(R.mipmap.pic_default_portrait);
        } else {
            Glide.with(view.getContext()).load(url).into(view.getIvAvatar());
        }
    }
}
