package com.evratix.common.utils;

import android.graphics.BitmapFactory;

public final class DrawableProvider {
    private DrawableProvider() {
    }

    /** Reads only the size of the picture at path: outWidth and outHeight of the result (-1 if unreadable). */
    public static BitmapFactory.Options getPicsWHByFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options;
    }
}
