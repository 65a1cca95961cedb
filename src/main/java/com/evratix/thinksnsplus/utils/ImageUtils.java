package com.evratix.thinksnsplus.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.evratix.baseproject.impl.imageloader.glide.GlideImageConfig;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Loads the app's pictures (head pictures, post and group pictures) through the app's image loader, with the
 * default picture while loading and when there is none.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** The user's head picture; withBorder is only a look and is not drawn here. */
    public static void loadUserHead(UserInfoBean user, UserAvatarView view, boolean withBorder) {
        String url = user == null || user.getAvatar() == null ? null : user.getAvatar().getUrl();
        load(view.getIvAvatar(), url);
    }

    /** A picture at the given size in pixels (the view's size decides here). */
    public static void loadImageDefault(ImageView view, String url, int width, int height) {
        load(view, url);
    }

    public static void loadGroupRoundImage(ImageView view, String url, int width, int height) {
        load(view, url);
    }

    private static void load(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.shape_default_image);
            return;
        }
        AppApplication.AppComponentHolder.getAppComponent().imageLoader().loadImage(view.getContext(),
                GlideImageConfig.builder().url(url).imagerView(view).placeholder(R.drawable.shape_default_image)
                        .errorPic(R.drawable.shape_default_image).build());
    }
}
