package com.evratix.thinksnsplus.data.beans;

/**
 * One like of a post: who liked it (user_id, and the user when known).
 */
public class DynamicDigListBean {

    private Long id;
    private Long user_id;
    private UserInfoBean diggUserInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public UserInfoBean getDiggUserInfo() {
        return diggUserInfo;
    }

    public void setDiggUserInfo(UserInfoBean diggUserInfo) {
        this.diggUserInfo = diggUserInfo;
    }
}
