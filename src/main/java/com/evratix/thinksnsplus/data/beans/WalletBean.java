package com.evratix.thinksnsplus.data.beans;

/**
 * A row of WALLET_BEAN (see WalletBeanDao); balance (in cents) is what the wallet endpoint answers and is not
 * stored.
 */
public class WalletBean {

    private Long id;
    private long balance;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }
}
