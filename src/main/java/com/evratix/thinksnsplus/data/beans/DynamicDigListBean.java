/*
 * Carries one like of a post between server JSON, Android parcels and the local table. Gson fills
 * the fields, with the JSON key "user" mapped onto diggUserInfo. writeToParcel and the Parcel
 * constructor move the same three fields in one fixed order. DynamicDigListBeanDao persists only
 * id and user_id, so diggUserInfo is not kept in the database.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One like of a post: who liked it (user_id, and the user when known).
 */
public class DynamicDigListBean implements Parcelable {

    private Long id;
    private Long user_id;
    @SerializedName("user")
    private UserInfoBean diggUserInfo;

    public DynamicDigListBean() {
    }

    /**
     * Reads fields in the order writeToParcel writes them: id, user_id, then diggUserInfo.
     * Changing the order on one side only shifts every later value. A Long written as null with
     * writeValue comes back as null.
     */
    protected DynamicDigListBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        user_id = (Long) in.readValue(Long.class.getClassLoader());
        diggUserInfo = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public UserInfoBean getDiggUserInfo() {
        return diggUserInfo;
    }

    public void setDiggUserInfo(UserInfoBean diggUserInfo) {
        this.diggUserInfo = diggUserInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(user_id);
        // Passes the caller's flags on to the nested parcelable, so diggUserInfo is written as its
        // own writeToParcel does it.
        dest.writeParcelable(diggUserInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DynamicDigListBean> CREATOR = new Creator<DynamicDigListBean>() {
        @Override
        public DynamicDigListBean createFromParcel(Parcel in) {
            return new DynamicDigListBean(in);
        }

        @Override
        public DynamicDigListBean[] newArray(int size) {
            return new DynamicDigListBean[size];
        }
    };
}
