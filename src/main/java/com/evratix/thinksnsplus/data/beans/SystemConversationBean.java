package com.evratix.thinksnsplus.data.beans;

/**
 * A row of SYSTEM_CONVERSATION_BEAN (see SystemConversationBeanDao); nothing reads more than its key yet.
 */
public class SystemConversationBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
