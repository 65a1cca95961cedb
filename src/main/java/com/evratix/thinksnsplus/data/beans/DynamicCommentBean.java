/*
 * A post's comment as it travels in three forms: server JSON (Gson maps "id", "body", "user" and
 * "reply_user" onto the fields), an Android Parcel between screens, and a row that
 * DynamicCommentBeanDao reads and writes. The Parcel constructor and writeToParcel must list the
 * fields in the same order, because a Parcel holds values by position, not by name.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A comment on a post. The cache keeps it in DYNAMIC_COMMENT_BEAN with the feed_mark of its post,
 * which is how DynamicDetailBeanGreenDaoImpl finds a cached post's comments again.
 */
public class DynamicCommentBean implements Parcelable {

    /**
     * The server's "id". It is also the row key in DynamicCommentBeanDao, where an insert without
     * it gets the new SQLite row id written back into this field.
     */
    @SerializedName("id")
    private Long comment_id;
    /**
     * The mark of the post this comment belongs to. It matches that post's feed_mark key in
     * DYNAMIC_DETAIL_BEAN.
     */
    private Long feed_mark;
    private Long comment_mark;
    private Long user_id;
    private Long reply_to_user_id;
    @SerializedName("body")
    private String comment_content;
    private String created_at;
    /**
     * Kept whole in memory and in the Parcel. The cache stores it as one JSON text column.
     */
    @SerializedName("user")
    private UserInfoBean commentUser;
    @SerializedName("reply_user")
    private UserInfoBean replyUser;

    public DynamicCommentBean() {
    }

    /**
     * Reads back exactly what writeToParcel wrote, field for field. readValue lets each Long come
     * back as null, and readParcelable does the same for the two users. If only one side is
     * reordered, values land in the wrong fields.
     */
    protected DynamicCommentBean(Parcel in) {
        comment_id = (Long) in.readValue(Long.class.getClassLoader());
        feed_mark = (Long) in.readValue(Long.class.getClassLoader());
        comment_mark = (Long) in.readValue(Long.class.getClassLoader());
        user_id = (Long) in.readValue(Long.class.getClassLoader());
        reply_to_user_id = (Long) in.readValue(Long.class.getClassLoader());
        comment_content = in.readString();
        created_at = in.readString();
        commentUser = in.readParcelable(UserInfoBean.class.getClassLoader());
        replyUser = in.readParcelable(UserInfoBean.class.getClassLoader());
    }

    public Long getComment_id() {
        return comment_id;
    }

    public void setComment_id(Long comment_id) {
        this.comment_id = comment_id;
    }

    public Long getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    /** Made by the sender before the server gives the comment its id. */
    public Long getComment_mark() {
        return comment_mark;
    }

    public void setComment_mark(Long comment_mark) {
        this.comment_mark = comment_mark;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    /** The user replied to; 0 or null for a comment on the post itself. */
    public Long getReply_to_user_id() {
        return reply_to_user_id;
    }

    public void setReply_to_user_id(Long reply_to_user_id) {
        this.reply_to_user_id = reply_to_user_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public UserInfoBean getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(UserInfoBean commentUser) {
        this.commentUser = commentUser;
    }

    public UserInfoBean getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(UserInfoBean replyUser) {
        this.replyUser = replyUser;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the Long fields instead of writeLong, because it records null as
        // its own marker.
        dest.writeValue(comment_id);
        dest.writeValue(feed_mark);
        dest.writeValue(comment_mark);
        dest.writeValue(user_id);
        dest.writeValue(reply_to_user_id);
        dest.writeString(comment_content);
        dest.writeString(created_at);
        dest.writeParcelable(commentUser, flags);
        dest.writeParcelable(replyUser, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the bean from a Parcel.
     * createFromParcel uses the protected Parcel constructor.
     */
    public static final Creator<DynamicCommentBean> CREATOR = new Creator<DynamicCommentBean>() {
        @Override
        public DynamicCommentBean createFromParcel(Parcel in) {
            return new DynamicCommentBean(in);
        }

        @Override
        public DynamicCommentBean[] newArray(int size) {
            return new DynamicCommentBean[size];
        }
    };
}
