package com.evratix.thinksnsplus.data.beans;

/**
 * A row of DIGED_BEAN (see DigedBeanDao); nothing reads more than its key yet.
 */
public class DigedBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
