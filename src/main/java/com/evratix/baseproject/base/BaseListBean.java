package com.evratix.baseproject.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parent of the beans that list screens show. It holds no state of its own, so a subclass's
 * writeToParcel may call super first and its Parcel constructor super(in) with nothing in between.
 */
public class BaseListBean implements Parcelable {

    public BaseListBean() {
    }

    public BaseListBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseListBean> CREATOR = new Creator<BaseListBean>() {
        @Override
        public BaseListBean createFromParcel(Parcel in) {
            return new BaseListBean(in);
        }

        @Override
        public BaseListBean[] newArray(int size) {
            return new BaseListBean[size];
        }
    };
}
