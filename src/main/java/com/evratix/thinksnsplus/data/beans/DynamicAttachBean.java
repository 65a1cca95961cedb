package com.evratix.thinksnsplus.data.beans;

import com.evratix.baseproject.base.Avatar;

/**
 * One picture of a user's recent posts, shown on the profile card: {"img": {"url": ...}, "is_video": ...}.
 */
public class DynamicAttachBean {

    private Avatar img;
    private boolean is_video;

    public Avatar getImg() {
        return img;
    }

    public boolean isIs_video() {
        return is_video;
    }
}
