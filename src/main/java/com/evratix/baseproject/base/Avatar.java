package com.evratix.baseproject.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image the server hands out for a user (avatar, cover, attachment): {"url": ...}.
 */
public class Avatar implements Parcelable {

    private String url;
    private String vendor;

    public Avatar() {
    }

    protected Avatar(Parcel in) {
        url = in.readString();
        vendor = in.readString();
    }

    public String getUrl() {
        return url;
    }

    /** Where the file is stored (a storage vendor's name), null for the app's own server. */
    public String getVendor() {
        return vendor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(vendor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel in) {
            return new Avatar(in);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };
}
