/*
 * Carries one image's data as mutable fields, passed either as a Parcel or through Java
 * serialization. The Parcel constructor reads the fields back in exactly the order writeToParcel
 * writes them, so the two methods must change together.
 */
package com.evratix.baseproject.impl.photoselector;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * An image to show or send: a local file (imgUrl) or a stored one (storage_id, url, listCacheUrl for the list's
 * cached copy), with its size, its toll and the post it belongs to (feed_id, dynamicPosition in the list).
 */
public class ImageBean implements Parcelable, Serializable {
    private String imgUrl;
    private Toll toll;
    private int dynamicPosition;
    /**
     * A boxed Long, so an image with no post can hold null.
     */
    private Long feed_id;
    private int width;
    private int height;
    private String listCacheUrl;
    /**
     * An int that is 0 when no id was set.
     */
    private int storage_id;
    private String imgMimeType;
    private String url;
    private String vendor;

    public ImageBean() {
    }

    protected ImageBean(Parcel in) {
        imgUrl = in.readString();
        // Toll is read with its own class loader, which Parcel needs to rebuild a Parcelable of
        // that class.
        toll = in.readParcelable(Toll.class.getClassLoader());
        dynamicPosition = in.readInt();
        // readValue pairs with writeValue and keeps a null feed_id, which readLong could not.
        feed_id = (Long) in.readValue(Long.class.getClassLoader());
        width = in.readInt();
        height = in.readInt();
        listCacheUrl = in.readString();
        storage_id = in.readInt();
        imgMimeType = in.readString();
        url = in.readString();
        vendor = in.readString();
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Toll getToll() {
        return toll;
    }

    public void setToll(Toll toll) {
        this.toll = toll;
    }

    public int getDynamicPosition() {
        return dynamicPosition;
    }

    public void setDynamicPosition(int dynamicPosition) {
        this.dynamicPosition = dynamicPosition;
    }

    public Long getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(Long feed_id) {
        this.feed_id = feed_id;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getListCacheUrl() {
        return listCacheUrl;
    }

    public void setListCacheUrl(String listCacheUrl) {
        this.listCacheUrl = listCacheUrl;
    }

    public int getStorage_id() {
        return storage_id;
    }

    public void setStorage_id(int storage_id) {
        this.storage_id = storage_id;
    }

    public String getImgMimeType() {
        return imgMimeType;
    }

    public void setImgMimeType(String imgMimeType) {
        this.imgMimeType = imgMimeType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field must keep its position here and in the Parcel constructor; a field added in
        // one place only would shift every later read.
        dest.writeString(imgUrl);
        dest.writeParcelable(toll, flags);
        dest.writeInt(dynamicPosition);
        // writeValue records whether the value is null, so readValue can return null for it.
        dest.writeValue(feed_id);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(listCacheUrl);
        dest.writeInt(storage_id);
        dest.writeString(imgMimeType);
        dest.writeString(url);
        dest.writeString(vendor);
    }

    @Override
    public int describeContents() {
        // 0: the bean holds no file descriptors.
        return 0;
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
