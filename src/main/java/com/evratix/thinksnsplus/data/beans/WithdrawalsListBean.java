package com.evratix.thinksnsplus.data.beans;

/**
 * A row of WITHDRAWALS_LIST_BEAN (see WithdrawalsListBeanDao); nothing reads more than its key yet.
 */
public class WithdrawalsListBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
