package com.evratix.thinksnsplus.data.beans;

/**
 * A row of CHAT_GROUP_BEAN (see ChatGroupBeanDao); nothing reads more than its key yet.
 */
public class ChatGroupBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
