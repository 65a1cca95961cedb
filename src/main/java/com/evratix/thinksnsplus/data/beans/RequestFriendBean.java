/*
 * Holds a friend request and moves it between Android components as a Parcelable, on top of the
 * BaseListBean fields written by the superclass. Parceling handles the base fields first, then the
 * class's own fields in one fixed order. Nested UserInfoBean objects go as Parcelables and the
 * message list as a typed list of RequestMessageBean. The two empty converter classes bind
 * BaseConvert to the UserInfoBean and message-list types, so RequestFriendBeanDao can turn user,
 * targets and content into TEXT columns and back.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;
import com.evratix.thinksnsplus.data.source.local.data_convert.BaseConvert;

import java.util.List;

/**
 * A friend request: is_send tells whether the current user sent it (to targets) or received it
 * (from user); status 0 is pending and 1 agreed; content holds the messages exchanged on it.
 */
public class RequestFriendBean extends BaseListBean implements Parcelable {

    private Long id;
    private UserInfoBean user;
    private UserInfoBean targets;
    private List<RequestMessageBean> content;
    private int status;
    private boolean is_send;
    private String type;
    private String updated_at;

    public RequestFriendBean() {
    }

    protected RequestFriendBean(Parcel in) {
        // The base class reads its part first because writeToParcel calls super.writeToParcel
        // before writing anything else; reordering either call would misalign every later field.
        super(in);
        id = (Long) in.readValue(Long.class.getClassLoader());
        // readParcelable uses UserInfoBean's class loader to find its CREATOR; a null written by
        // writeParcelable reads back as null.
        user = in.readParcelable(UserInfoBean.class.getClassLoader());
        targets = in.readParcelable(UserInfoBean.class.getClassLoader());
        // Pairs with writeTypedList in writeToParcel and needs RequestMessageBean.CREATOR to
        // rebuild each element.
        content = in.createTypedArrayList(RequestMessageBean.CREATOR);
        status = in.readInt();
        is_send = in.readByte() != 0;
        type = in.readString();
        updated_at = in.readString();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public UserInfoBean getTargets() {
        return targets;
    }

    public void setTargets(UserInfoBean targets) {
        this.targets = targets;
    }

    public List<RequestMessageBean> getContent() {
        return content;
    }

    public void setContent(List<RequestMessageBean> content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getIs_send() {
        return is_send;
    }

    public void setIs_send(boolean is_send) {
        this.is_send = is_send;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(id);
        dest.writeParcelable(user, flags);
        dest.writeParcelable(targets, flags);
        // A null list is written as a marker that createTypedArrayList turns back into null, not
        // into an empty list.
        dest.writeTypedList(content);
        dest.writeInt(status);
        // is_send goes as one byte and is read back in the constructor as true for any non-zero
        // value.
        dest.writeByte((byte) (is_send ? 1 : 0));
        dest.writeString(type);
        dest.writeString(updated_at);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild a request, and newArray to make typed arrays of them.
     */
    public static final Creator<RequestFriendBean> CREATOR = new Creator<RequestFriendBean>() {
        @Override
        public RequestFriendBean createFromParcel(Parcel in) {
            return new RequestFriendBean(in);
        }

        @Override
        public RequestFriendBean[] newArray(int size) {
            return new RequestFriendBean[size];
        }
    };

    /**
     * One message on a friend request, from user_id (user when known).
     */
    public static class RequestMessageBean implements Parcelable {

        private String body;
        private UserInfoBean user;
        private Long user_id;

        public RequestMessageBean() {
        }

        /**
         * Reads body, user and user_id in the order writeToParcel writes them; user_id uses
         * readValue so a missing sender id stays null.
         */
        protected RequestMessageBean(Parcel in) {
            body = in.readString();
            user = in.readParcelable(UserInfoBean.class.getClassLoader());
            user_id = (Long) in.readValue(Long.class.getClassLoader());
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public UserInfoBean getUser() {
            return user;
        }

        public void setUser(UserInfoBean user) {
            this.user = user;
        }

        public Long getUser_id() {
            return user_id;
        }

        public void setUser_id(Long user_id) {
            this.user_id = user_id;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(body);
            dest.writeParcelable(user, flags);
            dest.writeValue(user_id);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RequestMessageBean> CREATOR = new Creator<RequestMessageBean>() {
            @Override
            public RequestMessageBean createFromParcel(Parcel in) {
                return new RequestMessageBean(in);
            }

            @Override
            public RequestMessageBean[] newArray(int size) {
                return new RequestMessageBean[size];
            }
        };
    }

    /**
     * Gives the DAO a concrete BaseConvert for UserInfoBean; RequestFriendBeanDao uses two
     * instances of it, one for user and one for targets.
     */
    public static class UserInfoConverter extends BaseConvert<UserInfoBean> {
    }

    /**
     * Does the same for the whole message list, which the DAO stores in the single CONTENT column.
     */
    public static class RequestMessageListConverter extends BaseConvert<List<RequestMessageBean>> {
    }
}
