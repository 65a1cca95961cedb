package com.evratix.thinksnsplus.data.beans;

/**
 * A row of RECHARGE_SUCCESS_BEAN (see RechargeSuccessBeanDao); nothing reads more than its key yet.
 */
public class RechargeSuccessBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
