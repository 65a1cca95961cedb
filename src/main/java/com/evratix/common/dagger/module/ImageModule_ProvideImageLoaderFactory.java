/*
 * Factory that asks ImageModule for an ImageLoader on each get. The module constructs a new loader
 * per call, and a null return makes get throw. create takes the module.
 */
package com.evratix.common.dagger.module;

import com.evratix.common.utils.imageloader.core.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;


public final class ImageModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
    private final ImageModule module;

    public ImageModule_ProvideImageLoaderFactory(ImageModule module) {
        this.module = module;
    }

    @Override
    public ImageLoader get() {
        return Preconditions.checkNotNull(module.provideImageLoader(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ImageLoader> create(ImageModule module) {
        return new ImageModule_ProvideImageLoaderFactory(module);
    }
}
