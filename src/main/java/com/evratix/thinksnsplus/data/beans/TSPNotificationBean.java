package com.evratix.thinksnsplus.data.beans;

/**
 * A row of TSP_NOTIFICATION_BEAN (see TSPNotificationBeanDao); nothing reads more than its key yet.
 */
public class TSPNotificationBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
