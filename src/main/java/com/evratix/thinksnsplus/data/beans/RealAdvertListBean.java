package com.evratix.thinksnsplus.data.beans;

/**
 * A row of REAL_ADVERT_LIST_BEAN (see RealAdvertListBeanDao); nothing reads more than its key yet.
 */
public class RealAdvertListBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
