/*
 * Plain mutable request object describing a target by its long id, with three text fields and a
 * list of strings. Nothing is validated or set by default beyond Java's own defaults: the strings
 * and the list start as null and target starts as 0.
 */
package com.evratix.thinksnsplus.data.beans.request;

import java.util.List;

public class FriendInfoRequestBean {

    public String remake;
    public String remake_bio;
    public String remake_pic;
    /**
     * A primitive long, so an unset target reads as 0 rather than null.
     */
    public long   target;
    public List<String> remake_phone;

    public String getRemake() {
        return remake;
    }

    public String getRemake_bio() {
        return remake_bio;
    }

    public List<String> getRemake_phone() {
        return remake_phone;
    }

    public String getRemake_pic() {
        return remake_pic;
    }

    public long getTarget() {
        return target;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public void setRemake_bio(String remake_bio) {
        this.remake_bio = remake_bio;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getRemake_phone.
     */
    public void setRemake_phone(List<String> remake_phone) {
        this.remake_phone = remake_phone;
    }

    public void setRemake_pic(String remake_pic) {
        this.remake_pic = remake_pic;
    }

    public void setTarget(long target) {
        this.target = target;
    }
}
