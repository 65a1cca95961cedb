package com.evratix.thinksnsplus.data.beans;

/**
 * A row of USER_TAG_BEAN (see UserTagBeanDao); nothing reads more than its key yet.
 */
public class UserTagBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
