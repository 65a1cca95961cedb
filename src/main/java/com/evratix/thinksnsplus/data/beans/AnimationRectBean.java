/*
 * Records an ImageView's on-screen rectangle and carries it between screens through a Parcel.
 */
package com.evratix.thinksnsplus.data.beans;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

/**
 * Where an image sat on screen when it was tapped, so the gallery can open from there.
 */
public class AnimationRectBean implements Parcelable {
    public final Rect imageViewEntireRect;

    /**
     * Private, so instances come only from buildFromImageView or from a Parcel.
     */
    private AnimationRectBean(Rect rect) {
        imageViewEntireRect = rect;
    }

    protected AnimationRectBean(Parcel in) {
        // Reads the single Rect that writeToParcel writes, in the same order.
        imageViewEntireRect = in.readParcelable(Rect.class.getClassLoader());
    }

    public static AnimationRectBean buildFromImageView(ImageView imageView) {
        Rect rect = new Rect();
        // A null view leaves the Rect empty, at 0,0,0,0.
        if (imageView != null) {
            int[] location = new int[2];
            imageView.getLocationOnScreen(location);
            // Screen coordinates; for example, a 50x40 view at (100, 200) gives left 100, top 200,
            // right 150, bottom 240.
            rect.set(location[0], location[1], location[0] + imageView.getWidth(), location[1] + imageView.getHeight());
        }
        return new AnimationRectBean(rect);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(imageViewEntireRect, flags);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<AnimationRectBean> CREATOR = new Creator<AnimationRectBean>() {
        @Override
        public AnimationRectBean createFromParcel(Parcel in) {
            return new AnimationRectBean(in);
        }

        @Override
        public AnimationRectBean[] newArray(int size) {
            return new AnimationRectBean[size];
        }
    };
}
