package com.evratix.thinksnsplus.data.beans;

/**
 * A row of FLUSH_MESSAGES (see FlushMessagesDao); nothing reads more than its key yet.
 */
public class FlushMessages {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
