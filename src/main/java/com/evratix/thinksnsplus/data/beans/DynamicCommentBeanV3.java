package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/**
 * A page of a post's comments.
 */
public class DynamicCommentBeanV3 {
    private List<DynamicCommentBean> comments;

    public List<DynamicCommentBean> getComments() {
        return comments;
    }
}
