package com.evratix.thinksnsplus.data.beans;

/**
 * A row of TAG_CATEGORY_BEAN (see TagCategoryBeanDao); nothing reads more than its key yet.
 */
public class TagCategoryBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
