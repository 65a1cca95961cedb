package com.evratix.thinksnsplus.data.beans;

/**
 * A row of WALLET_CONFIG_BEAN (see WalletConfigBeanDao); nothing reads more than its key yet.
 */
public class WalletConfigBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
