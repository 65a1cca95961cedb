package com.evratix.thinksnsplus.data.beans;

/**
 * A row of LOCATION_BEAN (see LocationBeanDao); nothing reads more than its key yet.
 */
public class LocationBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
