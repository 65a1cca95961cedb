/*
 * Holds one user notice (ids, timestamps, payload and an at-me flag) that Gson fills from JSON and
 * that Android can pass between components as a Parcel. Parcel state is written and read in a
 * fixed order: the BaseListBean superclass state first, then this bean's own fields, then the
 * nested NoticeData payload, whose five references are written and read in their own fixed order.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evratix.baseproject.base.BaseListBean;

public class UserNoticeBean extends BaseListBean {


    public String id;
    public String created_at;
    public String read_at;
    public NoticeData data;
    /**
     * Gson maps the JSON key is_at_me to atMe, while the other fields use their own names as keys.
     */
    @SerializedName("is_at_me")
    public boolean atMe;

    public UserNoticeBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, after the superclass state, so
     * changing one side without the other shifts every later read.
     */
    public UserNoticeBean(Parcel in) {
        super(in);
        id = in.readString();
        created_at = in.readString();
        read_at = in.readString();
        data = in.readParcelable(NoticeData.class.getClassLoader());
        // The flag travels as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        atMe = in.readByte() != 0;
    }

    /**
     * Parcelable needs this static CREATOR so Android can rebuild single objects and arrays from a
     * Parcel.
     */
    public static final Creator<UserNoticeBean> CREATOR = new Creator<UserNoticeBean>() {
        @Override
        public UserNoticeBean createFromParcel(Parcel in) {
            return new UserNoticeBean(in);
        }

        @Override
        public UserNoticeBean[] newArray(int size) {
            return new UserNoticeBean[size];
        }
    };

    public String getCreated_at() {
        return created_at;
    }

    public NoticeData getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getRead_at() {
        return read_at;
    }

    public boolean isAtMe() {
        return atMe;
    }

    public void setAtMe(boolean atMe) {
        this.atMe = atMe;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setData(NoticeData data) {
        this.data = data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRead_at(String read_at) {
        this.read_at = read_at;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeString(created_at);
        dest.writeString(read_at);
        // writeParcelable records the object's class name with its data, and a null payload is
        // allowed, so readParcelable in the constructor can restore either case.
        dest.writeParcelable(data, flags);
        dest.writeByte((byte) (atMe ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Payload of a notice; each reference may be null, and each one that is set must itself be
     * Parcelable so it can be written here.
     */
    public static class NoticeData implements Parcelable {

        public CircleListBean  topic;
        public UserInfoBean sender;
        public DynamicDetailBean       feed;
        public NoticeCommentBean       comment;
        public GiftBean                log;

        public NoticeData() {
        }

        /**
         * Parcel order is topic, sender, feed, log, comment, which is not the declaration order
         * (comment comes before log); writeToParcel keeps the same order.
         */
        public NoticeData(Parcel in) {
            topic = in.readParcelable(CircleListBean.class.getClassLoader());
            sender = in.readParcelable(UserInfoBean.class.getClassLoader());
            feed = in.readParcelable(DynamicDetailBean.class.getClassLoader());
            log = in.readParcelable(GiftBean.class.getClassLoader());
            comment = in.readParcelable(NoticeCommentBean.class.getClassLoader());
        }

        public static final Creator<NoticeData> CREATOR = new Creator<NoticeData>() {
            @Override
            public NoticeData createFromParcel(Parcel in) {
                return new NoticeData(in);
            }

            @Override
            public NoticeData[] newArray(int size) {
                return new NoticeData[size];
            }
        };

        public NoticeCommentBean getComment() {
            return comment;
        }

        public DynamicDetailBean getFeed() {
            return feed;
        }

        public GiftBean getLog() {
            return log;
        }

        public UserInfoBean getSender() {
            return sender;
        }

        public CircleListBean getTopic() {
            return topic;
        }

        public void setComment(NoticeCommentBean comment) {
            this.comment = comment;
        }

        public void setFeed(DynamicDetailBean feed) {
            this.feed = feed;
        }

        public void setLog(GiftBean log) {
            this.log = log;
        }

        public void setSender(UserInfoBean sender) {
            this.sender = sender;
        }

        public void setTopic(CircleListBean topic) {
            this.topic = topic;
        }

        /**
         * Returns 0 because none of the contents are file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(topic,flags);
            dest.writeParcelable(sender,flags);
            dest.writeParcelable(feed,flags);
            dest.writeParcelable(log,flags);
            dest.writeParcelable(comment,flags);
        }
    }


}
