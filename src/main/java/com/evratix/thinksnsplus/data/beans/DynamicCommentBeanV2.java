package com.evratix.thinksnsplus.data.beans;

import java.util.List;

/**
 * A page of a post's comments.
 */
public class DynamicCommentBeanV2 {
    private List<DynamicCommentBean> comments;

    public List<DynamicCommentBean> getComments() {
        return comments;
    }
}
