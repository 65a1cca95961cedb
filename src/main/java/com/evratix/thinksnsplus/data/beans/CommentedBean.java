package com.evratix.thinksnsplus.data.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A row of COMMENTED_BEAN (see CommentedBeanDao), which keeps only its key: a comment someone made on the
 * signed-in user's content, with who made it and the post it is on (from the server only).
 */
public class CommentedBean {

    private Long id;
    @SerializedName("body")
    private String comment_content;
    @SerializedName("user")
    private UserInfoBean commentUser;
    private DynamicDetailBean feed;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public UserInfoBean getCommentUser() {
        return commentUser;
    }

    public DynamicDetailBean getFeed() {
        return feed;
    }
}
