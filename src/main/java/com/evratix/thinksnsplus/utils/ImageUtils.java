package com.evratix.thinksnsplus.utils;

import android.content.res.Resources;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Loading users' and posts' pictures, and the sizes they are shown at.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    /** The user's avatar, or the default one; withLocal prefers a picture just chosen on this device. */
    public static void loadUserHead(UserInfoBean user, UserAvatarView view, boolean withLocal) {
        if (view == null) {
            return;
        }
        String url = user == null ? null : withLocal && !TextUtils.isEmpty(user.getLocalAvatar()) ? user.getLocalAvatar()
                : user.getAvatar() == null ? null : user.getAvatar().getUrl();
        Glide.with(view.getContext()).load(TextUtils.isEmpty(url) ? (Object) getDefaultAvatar(user) : url)
                .error(getDefaultAvatar(user)).into(view.getIvAvatar());
    }

    /** The picture shown for a user without an avatar. */
    public static int getDefaultAvatar(UserInfoBean user) {
        return R.mipmap.img_default;
    }

    /** The width of a post's pictures on its detail page: the screen less its margins. */
    public static int getDetailImageContainerWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels - 2 * Math.round(15 * Resources.getSystem().getDisplayMetrics().density);
    }

    /** The width of the pictures of a row on a personal page. */
    public static int getPersonalImageContainerWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels * 2 / 3;
    }

    public static boolean imageIsGif(String mimeType) {
        return mimeType != null && mimeType.toLowerCase().endsWith("gif");
    }

    /** Much taller than wide. */
    public static boolean isLongImage(int height, int width) {
        return width > 0 && height > 3 * width;
    }

    /** The url that loads a stored picture at the given size and quality (the app's server sends it whole). */
    public static String getImageResizeGlideUrl(String vendor, String url, int width, int height, int quality) {
        return url;
    }

    /** The cover picture of a stored video (the app's server keeps it apart, so none is derived). */
    public static String getOssVideoCoverUrl(String vendor, String url, int width, int height, long time) {
        return null;
    }
}
