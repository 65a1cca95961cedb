package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.BaseListBean;

import java.util.List;

/**
 * A post (feed). The cache keys it by feed_mark, which the sender makes before the server gives
 * the post its id. state tells a post that is still being sent, or failed, from one the server
 * has; a bean from the server keeps the default SEND_SUCCESS. comments are stored apart, in
 * DYNAMIC_COMMENT_BEAN, under the same feed_mark.
 */
public class DynamicDetailBean extends BaseListBean implements Parcelable {

    public static final int SEND_SUCCESS = 0;
    public static final int SEND_ING = 1;
    public static final int SEND_ERROR = 2;

    private Long feed_mark;
    private Long id;
    private Long user_id;
    private int state = SEND_SUCCESS;
    private List<DynamicCommentBean> comments;

    public DynamicDetailBean() {
    }

    protected DynamicDetailBean(Parcel in) {
        super(in);
        feed_mark = (Long) in.readValue(Long.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        user_id = (Long) in.readValue(Long.class.getClassLoader());
        state = in.readInt();
        comments = in.createTypedArrayList(DynamicCommentBean.CREATOR);
    }

    public Long getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<DynamicCommentBean> getComments() {
        return comments;
    }

    public void setComments(List<DynamicCommentBean> comments) {
        this.comments = comments;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(feed_mark);
        dest.writeValue(id);
        dest.writeValue(user_id);
        dest.writeInt(state);
        dest.writeTypedList(comments);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DynamicDetailBean> CREATOR = new Creator<DynamicDetailBean>() {
        @Override
        public DynamicDetailBean createFromParcel(Parcel in) {
            return new DynamicDetailBean(in);
        }

        @Override
        public DynamicDetailBean[] newArray(int size) {
            return new DynamicDetailBean[size];
        }
    };
}
