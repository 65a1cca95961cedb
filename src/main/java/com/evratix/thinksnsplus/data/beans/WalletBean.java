package com.evratix.thinksnsplus.data.beans;

/**
 * A row of WALLET_BEAN (see WalletBeanDao); nothing reads more than its key yet.
 */
public class WalletBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
