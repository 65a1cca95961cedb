/*
 * A post as it travels in three forms: server JSON (Gson maps "user" and "likes" onto userInfoBean
 * and digUserInfoList), an Android Parcel, and a cached row written by DynamicDetailBeanDao. The
 * nested ImagesBean and Video are Parcelable too. They work out display sizes and the cover URL
 * that list rows load. writeToParcel writes BaseListBean's part first and then this class's
 * fields, and the Parcel constructor must read them in that same order. The transient fields
 * detail and currentPosition are skipped by Gson, but they still go into the Parcel.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.evratix.baseproject.base.Avatar;
import com.evratix.baseproject.base.BaseListBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A post (feed). The cache keys it by feed_mark, which the sender makes before the server gives
 * the post its id. state tells a post that is still being sent, or failed, from one the server
 * has; a bean from the server keeps the default SEND_SUCCESS. comments are stored apart, in
 * DYNAMIC_COMMENT_BEAN, under the same feed_mark.
 */
public class DynamicDetailBean extends BaseListBean implements Parcelable {

    /**
     * The three values of state. Only SEND_ING and SEND_ERROR mark a post the server does not yet
     * hold.
     */
    public static final int SEND_SUCCESS = 0;
    public static final int SEND_ING = 1;
    public static final int SEND_ERROR = 2;

    private Long feed_mark;
    private Long id;
    private Long user_id;
    /**
     * Stored in a NOT NULL column, so a cached row always has a state.
     */
    private int state = SEND_SUCCESS;
    /**
     * No column of DYNAMIC_DETAIL_BEAN holds this list, so a post read from the cache has null
     * here until it is set.
     */
    private List<DynamicCommentBean> comments;
    private String feed_content;
    private int feed_from;
    private String created_at;
    private String deleted_at;
    private int feed_digg_count;
    private int feed_comment_count;
    private boolean has_digg;
    /**
     * Parcelled but given no column by DynamicDetailBeanDao, so a cached post reads back false
     * here.
     */
    private boolean has_collect;
    @SerializedName("user")
    private UserInfoBean userInfoBean;
    private List<ImagesBean> images;
    private Video video;
    @SerializedName("likes")
    private List<DynamicDigListBean> digUserInfoList;
    private String repostable_type;
    /**
     * Parcelled but not cached. getRepostable_id turns null into 0.
     */
    private Long repostable_id;
    /**
     * transient keeps Gson from reading or writing this field. It lives only in memory and in the
     * Parcel.
     */
    private transient boolean detail;
    private transient int currentPosition;

    public DynamicDetailBean() {
    }

    protected DynamicDetailBean(Parcel in) {
        // BaseListBean's fields come first, matching super.writeToParcel in writeToParcel. Every
        // read below follows the write order exactly.
        super(in);
        feed_mark = (Long) in.readValue(Long.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        user_id = (Long) in.readValue(Long.class.getClassLoader());
        state = in.readInt();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // list stays null through the Parcel.
        comments = in.createTypedArrayList(DynamicCommentBean.CREATOR);
        feed_content = in.readString();
        feed_from = in.readInt();
        created_at = in.readString();
        deleted_at = in.readString();
        feed_digg_count = in.readInt();
        feed_comment_count = in.readInt();
        // Booleans travel as one byte. Any non-zero value reads as true.
        has_digg = in.readByte() != 0;
        has_collect = in.readByte() != 0;
        userInfoBean = in.readParcelable(UserInfoBean.class.getClassLoader());
        images = in.createTypedArrayList(ImagesBean.CREATOR);
        video = in.readParcelable(Video.class.getClassLoader());
        digUserInfoList = in.createTypedArrayList(DynamicDigListBean.CREATOR);
        repostable_type = in.readString();
        repostable_id = (Long) in.readValue(Long.class.getClassLoader());
        detail = in.readByte() != 0;
        currentPosition = in.readInt();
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

    public String getFeed_content() {
        return feed_content;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    /** -1000 marks an advert row. */
    public int getFeed_from() {
        return feed_from;
    }

    public void setFeed_from(int feed_from) {
        this.feed_from = feed_from;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public void setDeleted_at(String deleted_at) {
        this.deleted_at = deleted_at;
    }

    public int getFeed_digg_count() {
        return feed_digg_count;
    }

    public void setFeed_digg_count(int feed_digg_count) {
        this.feed_digg_count = feed_digg_count;
    }

    public int getFeed_comment_count() {
        return feed_comment_count;
    }

    public void setFeed_comment_count(int feed_comment_count) {
        this.feed_comment_count = feed_comment_count;
    }

    /**
     * Returns the same field as isHas_digg. DynamicDetailBeanDao uses this form when binding
     * HAS_DIGG.
     */
    public boolean getHas_digg() {
        return has_digg;
    }

    public boolean isHas_digg() {
        return has_digg;
    }

    public void setHas_digg(boolean has_digg) {
        this.has_digg = has_digg;
    }

    public boolean isHas_collect() {
        return has_collect;
    }

    public void setHas_collect(boolean has_collect) {
        this.has_collect = has_collect;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    /** The remark the current user gave the author, if any. */
    public String getUserRemake() {
        return userInfoBean == null ? null : userInfoBean.getRemake();
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public Video getVideo() {
        return video;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

    public List<DynamicDigListBean> getDigUserInfoList() {
        return digUserInfoList;
    }

    public void setDigUserInfoList(List<DynamicDigListBean> digUserInfoList) {
        this.digUserInfoList = digUserInfoList;
    }

    public String getRepostable_type() {
        return repostable_type;
    }

    public Long getRepostable_id() {
        // Null becomes 0, so callers never get null here. A post with no repost reads as 0.
        return repostable_id == null ? 0L : repostable_id;
    }

    /** True where the post is shown on its detail page. */
    public boolean isDetail() {
        return detail;
    }

    public void setDetail(boolean detail) {
        this.detail = detail;
    }

    /** The post's index in the list a gallery pages through. */
    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    /** Readies a post for the personal page: lists that are never null. */
    public void handlePersonalData() {
        // Only null lists are replaced, and existing lists are kept. A second call changes
        // nothing.
        if (images == null) images = new java.util.ArrayList<>();
        if (digUserInfoList == null) digUserInfoList = new java.util.ArrayList<>();
        if (comments == null) comments = new java.util.ArrayList<>();
    }

    /** An image of a post: the stored file on the server, or a local file (imgUrl) while the post is sent. */
    public static class ImagesBean implements Parcelable {
        private int file;
        private int width;
        private int height;
        @SerializedName("mime")
        private String imgMimeType;
        private String url;
        private String vendor;
        private String imgUrl;
        /**
         * Defaults to true. Gson builds the bean through the no-arg constructor, so JSON without
         * "paid" leaves it true.
         */
        private boolean paid = true;
        private long amount;
        private String type;
        private int paid_node;

        public ImagesBean() {
        }

        /**
         * Reads in the order ImagesBean.writeToParcel writes.
         */
        protected ImagesBean(Parcel in) {
            file = in.readInt();
            width = in.readInt();
            height = in.readInt();
            imgMimeType = in.readString();
            url = in.readString();
            vendor = in.readString();
            imgUrl = in.readString();
            paid = in.readByte() != 0;
            amount = in.readLong();
            type = in.readString();
            paid_node = in.readInt();
        }

        public int getFile() {
            return file;
        }

        public void setFile(int file) {
            this.file = file;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getImgMimeType() {
            return imgMimeType;
        }

        public void setImgMimeType(String imgMimeType) {
            this.imgMimeType = imgMimeType;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVendor() {
            return vendor;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        /** What Glide loads for the stored file. */
        public String getGlideUrl() {
            return url;
        }

        /** The width shown in a list: the image's own, at most MAX_SHOW_WIDTH. */
        public int getImageViewWidth() {
            // The width is capped at MAX_SHOW_WIDTH, and a missing width falls back to it. For
            // example, 1200 gives 600, 400 gives 400, and 0 gives 600.
            return Math.min(width > 0 ? width : MAX_SHOW_WIDTH, MAX_SHOW_WIDTH);
        }

        /** The height shown in a list, in the image's proportions. */
        public int getImageViewHeight() {
            // Scales height by the same factor as the width. For example, 1200x900 gives 900 * 600
            // / 1200 = 450. With no width, w is 600. With no height either, the result is 600 *
            // 600 / 600 = 600, a square.
            int w = width > 0 ? width : MAX_SHOW_WIDTH;
            return (height > 0 ? height : w) * getImageViewWidth() / w;
        }

        public int getCurrentWith() {
            // The same value as getImageViewWidth.
            return getImageViewWidth();
        }

        /** Much taller than wide. */
        public boolean hasLongImage() {
            // ImageUtils.isLongImage is called with height first and width second.
            return com.evratix.thinksnsplus.utils.ImageUtils.isLongImage(height, width);
        }

        public boolean isPaid() {
            return paid;
        }

        public long getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }

        public int getPaid_node() {
            return paid_node;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(file);
            dest.writeInt(width);
            dest.writeInt(height);
            dest.writeString(imgMimeType);
            dest.writeString(url);
            dest.writeString(vendor);
            dest.writeString(imgUrl);
            dest.writeByte((byte) (paid ? 1 : 0));
            dest.writeLong(amount);
            dest.writeString(type);
            dest.writeInt(paid_node);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The cap used by both getImageViewWidth and getImageViewHeight.
         */
        public static final int MAX_SHOW_WIDTH = 600;

        public static final Creator<ImagesBean> CREATOR = new Creator<ImagesBean>() {
            @Override
            public ImagesBean createFromParcel(Parcel in) {
                return new ImagesBean(in);
            }

            @Override
            public ImagesBean[] newArray(int size) {
                return new ImagesBean[size];
            }
        };
    }

    /** The video of a post: its file (url), its cover (cover, or the local coverlocal while sent) and size. */
    public static class Video implements Parcelable {
        private int video_id;
        private int cover_id;
        private int width;
        private int height;
        private String url;
        private Avatar cover;
        private Avatar resource;
        private String coverlocal;
        /**
         * When set, this takes the place of cover's URL in getGlideUrl.
         */
        private String glideUrl;

        public Video() {
        }

        /**
         * Reads in the order Video.writeToParcel writes.
         */
        protected Video(Parcel in) {
            video_id = in.readInt();
            cover_id = in.readInt();
            width = in.readInt();
            height = in.readInt();
            url = in.readString();
            cover = in.readParcelable(Avatar.class.getClassLoader());
            resource = in.readParcelable(Avatar.class.getClassLoader());
            coverlocal = in.readString();
            glideUrl = in.readString();
        }

        public int getVideo_id() {
            return video_id;
        }

        public void setVideo_id(int video_id) {
            this.video_id = video_id;
        }

        public int getCover_id() {
            return cover_id;
        }

        public void setCover_id(int cover_id) {
            this.cover_id = cover_id;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public Avatar getCover() {
            return cover;
        }

        public Avatar getResource() {
            return resource;
        }

        public String getCoverlocal() {
            return coverlocal;
        }

        public void setCoverlocal(String coverlocal) {
            this.coverlocal = coverlocal;
        }

        /** The cover that Glide loads; the server's cover unless one was set. */
        public String getGlideUrl() {
            // Returns glideUrl if it is set. Otherwise it returns the server cover's URL, or null
            // when there is no cover either.
            return glideUrl != null ? glideUrl : cover == null ? null : cover.getUrl();
        }

        public void setGlideUrl(String glideUrl) {
            this.glideUrl = glideUrl;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(video_id);
            dest.writeInt(cover_id);
            dest.writeInt(width);
            dest.writeInt(height);
            dest.writeString(url);
            dest.writeParcelable(cover, flags);
            dest.writeParcelable(resource, flags);
            dest.writeString(coverlocal);
            dest.writeString(glideUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Video> CREATOR = new Creator<Video>() {
            @Override
            public Video createFromParcel(Parcel in) {
                return new Video(in);
            }

            @Override
            public Video[] newArray(int size) {
                return new Video[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first. The Parcel constructor calls super(in) before reading
        // anything else, to match.
        super.writeToParcel(dest, flags);
        dest.writeValue(feed_mark);
        dest.writeValue(id);
        dest.writeValue(user_id);
        dest.writeInt(state);
        // writeTypedList also handles a null list, and createTypedArrayList then reads it back as
        // null.
        dest.writeTypedList(comments);
        dest.writeString(feed_content);
        dest.writeInt(feed_from);
        dest.writeString(created_at);
        dest.writeString(deleted_at);
        dest.writeInt(feed_digg_count);
        dest.writeInt(feed_comment_count);
        dest.writeByte((byte) (has_digg ? 1 : 0));
        dest.writeByte((byte) (has_collect ? 1 : 0));
        dest.writeParcelable(userInfoBean, flags);
        dest.writeTypedList(images);
        dest.writeParcelable(video, flags);
        dest.writeTypedList(digUserInfoList);
        dest.writeString(repostable_type);
        dest.writeValue(repostable_id);
        // The transient fields are written here even though Gson skips them, so they survive
        // passing between screens.
        dest.writeByte((byte) (detail ? 1 : 0));
        dest.writeInt(currentPosition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The rebuild hook that Android looks up by this name. It uses the protected Parcel
     * constructor.
     */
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
