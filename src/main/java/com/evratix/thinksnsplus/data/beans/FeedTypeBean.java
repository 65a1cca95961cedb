package com.evratix.thinksnsplus.data.beans;

/**
 * A row of FEED_TYPE_BEAN (see FeedTypeBeanDao); nothing reads more than its key yet.
 */
public class FeedTypeBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
