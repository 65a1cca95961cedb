package com.evratix.thinksnsplus.data.beans;

/**
 * A row of COMMENTED_BEAN (see CommentedBeanDao); nothing reads more than its key yet.
 */
public class CommentedBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
