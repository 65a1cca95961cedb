package com.evratix.thinksnsplus.data.beans;

/**
 * A row of SEARCH_HISTORY_BEAN (see SearchHistoryBeanDao); nothing reads more than its key yet.
 */
public class SearchHistoryBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
