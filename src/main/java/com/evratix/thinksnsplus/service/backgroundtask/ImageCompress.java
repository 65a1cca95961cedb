package com.evratix.thinksnsplus.service.backgroundtask;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a smaller copy of a picture (JPEG, in the cache folder) before it is uploaded. A file under ignoreBy KB,
 * or one the filter refuses, is used as it is; the rename listener names the copy.
 */
public final class ImageCompress {
    private final Context mContext;
    private int mIgnoreBy = 100;
    private Filter mFilter = path -> true;
    private RenameListener mRenameListener = path -> String.valueOf(path.hashCode());

    private ImageCompress(Context context) {
        mContext = context;
    }

    public static ImageCompress with(Context context) {
        return new ImageCompress(context);
    }

    public ImageCompress ignoreBy(int kb) {
        mIgnoreBy = kb;
        return this;
    }

    public ImageCompress filter(Filter filter) {
        mFilter = filter;
        return this;
    }

    public ImageCompress setRenameListener(RenameListener listener) {
        mRenameListener = listener;
        return this;
    }

    public File get(String path) throws IOException {
        File source = new File(path);
        if (!source.exists()) throw new IOException("no such file: " + path);
        if (source.length() <= mIgnoreBy * 1024L || !mFilter.apply(path)) return source;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) return source;
        File target = new File(mContext.getCacheDir(), mRenameListener.rename(path) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        }
        return target;
    }

    public interface Filter {
        boolean apply(String path);
    }

    public interface RenameListener {
        String rename(String path);
    }
}
