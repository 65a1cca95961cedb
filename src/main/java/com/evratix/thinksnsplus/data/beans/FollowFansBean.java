package com.evratix.thinksnsplus.data.beans;

/**
 * A row of FOLLOW_FANS_BEAN (see FollowFansBeanDao); nothing reads more than its key yet.
 */
public class FollowFansBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
