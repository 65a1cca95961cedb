package com.evratix.thinksnsplus.data.beans;

/**
 * The signed-in user's own details to change on the server; a null field is left as it is.
 */
public class UpdateUserInfoTaskParams {
    private String name;
    private Integer sex;
    private String location;
    private String bio;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }
}
