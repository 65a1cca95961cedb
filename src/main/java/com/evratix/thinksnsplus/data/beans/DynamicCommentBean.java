package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A comment on a post. The cache keeps it in DYNAMIC_COMMENT_BEAN with the feed_mark of its post,
 * which is how DynamicDetailBeanGreenDaoImpl finds a cached post's comments again.
 */
public class DynamicCommentBean implements Parcelable {

    private Long comment_id;
    private Long feed_mark;

    public DynamicCommentBean() {
    }

    protected DynamicCommentBean(Parcel in) {
        comment_id = (Long) in.readValue(Long.class.getClassLoader());
        feed_mark = (Long) in.readValue(Long.class.getClassLoader());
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(comment_id);
        dest.writeValue(feed_mark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
