/*
 * Holds what the send screen needs before a post exists: the chosen photos or a video, where the
 * post goes and its kind. Callers fill it through setters. The video side is a nested VideoInfo
 * that is fixed once built. Both the outer and nested classes are Serializable, because
 * serializing this bean also writes its VideoInfo.
 */
package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.impl.photoselector.ImageBean;

import java.io.Serializable;
import java.util.List;

/**
 * What the send screen starts from: the chosen photos (dynamicPrePhotos) or a video (videoInfo), where the post
 * goes (dynamicBelong) and its kind (dynamicType). A video draft is kept under "video_dynamic".
 */
public class SendDynamicDataBean implements Serializable {
    /**
     * A value for dynamicType: 0 marks a photo-and-text post.
     */
    public static final int PHOTO_TEXT_DYNAMIC = 0;
    /**
     * A value for dynamicType: 2 marks a video-and-text post.
     */
    public static final int VIDEO_TEXT_DYNAMIC = 2;

    /**
     * Until a setter runs, the int fields stay 0, and dynamicPrePhotos and videoInfo stay null.
     */
    private int dynamicBelong;
    private List<ImageBean> dynamicPrePhotos;
    private int dynamicType;
    private VideoInfo videoInfo;

    public int getDynamicBelong() {
        return dynamicBelong;
    }

    public void setDynamicBelong(int dynamicBelong) {
        this.dynamicBelong = dynamicBelong;
    }

    public List<ImageBean> getDynamicPrePhotos() {
        return dynamicPrePhotos;
    }

    public void setDynamicPrePhotos(List<ImageBean> dynamicPrePhotos) {
        this.dynamicPrePhotos = dynamicPrePhotos;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    /** A local video file and its cover picture. */
    public static class VideoInfo implements Serializable {
        /**
         * Set only by the constructor and exposed only through getters, so a VideoInfo keeps the
         * values it was built with.
         */
        private String path;
        private String coverPath;
        private int width;
        private int height;

        /**
         * Width and height are stored as given without checks, so 0 or negative sizes pass through
         * unchanged.
         */
        public VideoInfo(String path, String coverPath, int width, int height) {
            this.path = path;
            this.coverPath = coverPath;
            this.width = width;
            this.height = height;
        }

        public String getPath() {
            return path;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
