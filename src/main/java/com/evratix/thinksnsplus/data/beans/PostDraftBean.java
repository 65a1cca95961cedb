package com.evratix.thinksnsplus.data.beans;

/**
 * A row of POST_DRAFT_BEAN (see PostDraftBeanDao); nothing reads more than its key yet.
 */
public class PostDraftBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
