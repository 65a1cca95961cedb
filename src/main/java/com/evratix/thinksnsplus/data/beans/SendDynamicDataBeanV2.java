package com.evratix.thinksnsplus.data.beans;

/**
 * A row of SEND_DYNAMIC_DATA_BEAN_V2 (see SendDynamicDataBeanV2Dao); nothing reads more than its key yet.
 */
public class SendDynamicDataBeanV2 {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
