/*
 * Holds the sign-in answer as Gson fills it, and carries it between Android components as a
 * Parcelable. The parcel constructor and writeToParcel must read and write the same four fields in
 * the same order: token, token_type, user_id, user. A new field has to be added at the same place
 * in both.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * What the server answers on sign-in: the token for later requests, and the user it belongs to.
 */
public class AuthBean implements Parcelable {
    /**
     * Gson fills this from the JSON key access_token, not from the field name.
     */
    @SerializedName("access_token")
    private String token;
    private String token_type;
    private Long user_id;
    private UserInfoBean user;

    public AuthBean() {
    }

    protected AuthBean(Parcel in) {
        token = in.readString();
        token_type = in.readString();
        // readValue pairs with writeValue, so a null id comes back null instead of 0.
        user_id = (Long) in.readValue(Long.class.getClassLoader());
        user = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(token_type);
        dest.writeValue(user_id);
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuthBean> CREATOR = new Creator<AuthBean>() {
        @Override
        public AuthBean createFromParcel(Parcel source) {
            return new AuthBean(source);
        }

        @Override
        public AuthBean[] newArray(int size) {
            return new AuthBean[size];
        }
    };
}
