package com.evratix.thinksnsplus.data.beans;

/**
 * A row of JPUSH_MESSAGE_BEAN (see JpushMessageBeanDao); nothing reads more than its key yet.
 */
public class JpushMessageBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
