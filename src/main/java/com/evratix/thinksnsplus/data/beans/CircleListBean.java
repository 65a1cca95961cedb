/*
 * Carries one circle id as a Parcelable. Only the id is written to and read from the parcel,
 * through writeValue and readValue.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of CIRCLE_LIST_BEAN (see CircleListBeanDao); nothing reads more than its key yet.
 */
public class CircleListBean implements Parcelable {

    private Long id;

    public CircleListBean() {
    }

    protected CircleListBean(Parcel in) {
        // readValue gives back the null or Long that writeValue stored, so a bean without an id
        // stays without one.
        id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the type along with the value, which lets a null id pass through.
        dest.writeValue(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CircleListBean> CREATOR = new Creator<CircleListBean>() {
        @Override
        public CircleListBean createFromParcel(Parcel in) {
            return new CircleListBean(in);
        }

        @Override
        public CircleListBean[] newArray(int size) {
            return new CircleListBean[size];
        }
    };
}
