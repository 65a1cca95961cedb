package com.evratix.thinksnsplus.data.beans;

/**
 * An account (phone number) that signed in on this device, offered again at the next sign-in. The
 * key is the time of the sign-in, so the newest account has the largest id.
 */
public class AccountBean {

    private Long id;
    private String accountName;

    public AccountBean() {
    }

    public AccountBean(Long id, String accountName) {
        this.id = id;
        this.accountName = accountName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
