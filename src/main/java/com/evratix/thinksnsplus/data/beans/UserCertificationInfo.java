package com.evratix.thinksnsplus.data.beans;

/**
 * A row of USER_CERTIFICATION_INFO (see UserCertificationInfoDao); nothing reads more than its key yet.
 */
public class UserCertificationInfo {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
