/*
 * Starts a Glide request from the config's URL, adds a placeholder and an error image only when
 * set, and then loads the result into the config's view.
 */
package com.evratix.common.utils.imageloader.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evratix.baseproject.impl.imageloader.glide.GlideImageConfig;

/**
 * Loads one image into a view over Glide, as its config says.
 */
public class ImageLoader {

    public void loadImage(Context context, GlideImageConfig config) {
        RequestBuilder<?> request = Glide.with(context).load(config.getUrl());
        // A resource id of 0 means no image, so the option is skipped; the error image below
        // follows the same rule.
        if (config.getPlaceholder() != 0) {
            request = request.placeholder(config.getPlaceholder());
        }
        if (config.getErrorPic() != 0) {
            request = request.error(config.getErrorPic());
        }
        request.into(config.getImageView());
    }
}
