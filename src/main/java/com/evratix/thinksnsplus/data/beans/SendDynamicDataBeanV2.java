package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/**
 * A post being sent: what the server gets (feed_content, feed_mark, feed_from, the stored images and video) and,
 * kept in SEND_DYNAMIC_DATA_BEAN_V2 until the server has it, who sends it and the local files it is made of. The
 * row's id is the post's feed_mark.
 */
public class SendDynamicDataBeanV2 {

    private Long id;
    private String feed_content;
    private Long feed_mark;
    private int feed_from;
    private List<StorageTaskBean> images;
    private VideoBean video;
    private Long user_id;
    private String created_at;
    private List<String> photos;
    private String videoPath;
    private String coverPath;
    private int state = DynamicDetailBean.SEND_ING;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFeed_content() {
        return feed_content;
    }

    public void setFeed_content(String feed_content) {
        this.feed_content = feed_content;
    }

    public Long getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    public int getFeed_from() {
        return feed_from;
    }

    public void setFeed_from(int feed_from) {
        this.feed_from = feed_from;
    }

    public List<StorageTaskBean> getImages() {
        return images;
    }

    public void setImages(List<StorageTaskBean> images) {
        this.images = images;
    }

    public VideoBean getVideo() {
        return video;
    }

    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /** The local image files, uploaded before the post is sent. */
    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    /** DynamicDetailBean.SEND_ING or SEND_ERROR. */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** A file stored on the server. */
    public static class StorageTaskBean {
        private final int id;

        public StorageTaskBean(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /** The stored video and its cover. */
    public static class VideoBean {
        private final int video_id;
        private final int cover_id;
        private final int width;
        private final int height;

        public VideoBean(int video_id, int cover_id, int width, int height) {
            this.video_id = video_id;
            this.cover_id = cover_id;
            this.width = width;
            this.height = height;
        }

        public int getVideo_id() {
            return video_id;
        }

        public int getCover_id() {
            return cover_id;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
