package com.evratix.thinksnsplus.data.beans;

/**
 * A row of ALL_ADVER_LIST_BEAN (see AllAdverListBeanDao); nothing reads more than its key yet.
 */
public class AllAdverListBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
