package com.evratix.thinksnsplus.data.beans;

/**
 * A row of USER_TAG_BEAN (see UserTagBeanDao); its name travels with the user's tags (not a column).
 */
public class UserTagBean {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
