package com.evratix.thinksnsplus.data.beans;

/**
 * A row of HOT_EXCLUDE_ID (see HotExcludeIdDao); nothing reads more than its key yet.
 */
public class HotExcludeId {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
