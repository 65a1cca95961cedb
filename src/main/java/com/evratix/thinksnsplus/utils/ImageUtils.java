package com.evratix.thinksnsplus.utils;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Loads the app's pictures into views.
 */
public final class ImageUtils {
    private ImageUtils() {
    }

    public static void loadUserHead(UserInfoBean user, UserAvatarView view, boolean withLocalAvatar) {
        loadUserHead(user, view, withLocalAvatar, 0, 0, 0, false, true);
    }

    public static void loadImageDefault(ImageView view, String url, int width, int height) {
        loadRoundImageDefault(view, url, 0, width, height, R.drawable.shape_default_image, R.drawable.shape_default_image);
    }

    public static void loadGroupRoundImage(ImageView view, String url, int width, int height) {
        loadRoundImageDefault(view, url, 0, width, height, R.mipmap.ico_group_default, R.mipmap.ico_group_default);
    }

    /**
     * The picture at url, or the placeholder while there is none and the error picture when it can't be loaded.
     */
    public static void loadRoundImageDefault(ImageView view, String url, int radius, int width, int height,
                                             int placeholder, int error) {
        if (view == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(placeholder);
        } else {
            Glide.with(view.getContext()).load(url).apply(new RequestOptions().placeholder(placeholder).error(error)
                    .override(width, height).transform(new RoundedCorners(Math.max(radius, 1)))).into(view);
        }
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
}
