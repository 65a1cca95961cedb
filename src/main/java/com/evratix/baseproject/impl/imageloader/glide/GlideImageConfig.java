/*
 * Holds an image URL, its target ImageView and the placeholder and error drawable resources. A
 * Builder writes each value straight into one instance, and build() returns that same instance.
 */
package com.evratix.baseproject.impl.imageloader.glide;

import android.widget.ImageView;

/**
 * What {@link com.evratix.common.utils.imageloader.core.ImageLoader} loads, and into which view.
 */
public class GlideImageConfig {
    private String url;
    private ImageView imageView;
    /**
     * placeholder and errorPic stay 0 when the builder never sets them.
     */
    private int placeholder;
    private int errorPic;

    public static Builder builder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }

    public static final class Builder {
        /**
         * Each builder owns one config and build() returns it rather than a copy, so setters
         * called after build() still change the returned config.
         */
        private final GlideImageConfig config = new GlideImageConfig();

        public Builder url(String url) {
            config.url = url;
            return this;
        }

        public Builder imagerView(ImageView imageView) {
            config.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            config.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            config.errorPic = errorPic;
            return this;
        }

        public GlideImageConfig build() {
            return config;
        }
    }
}
