package com.evratix.thinksnsplus.data.beans;

/**
 * A row of TOP_DYNAMIC_BEAN (see TopDynamicBeanDao); nothing reads more than its key yet.
 */
public class TopDynamicBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
