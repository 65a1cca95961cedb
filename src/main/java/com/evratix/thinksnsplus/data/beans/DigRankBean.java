package com.evratix.thinksnsplus.data.beans;

/**
 * A row of DIG_RANK_BEAN (see DigRankBeanDao); nothing reads more than its key yet.
 */
public class DigRankBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
