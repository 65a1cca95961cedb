/*
 * Parcelable without fields: writeToParcel writes nothing, and the CREATOR returns a new empty
 * GiftBean without reading the parcel, so writing and reading stay in step. A field added to it
 * must be written and read in the same order in both places.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The gift record of a notice (UserNoticeBean.NoticeData.log); nothing reads its fields yet.
 */
public class GiftBean implements Parcelable {

    public GiftBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
        @Override
        public GiftBean createFromParcel(Parcel in) {
            return new GiftBean();
        }

        @Override
        public GiftBean[] newArray(int size) {
            return new GiftBean[size];
        }
    };
}
