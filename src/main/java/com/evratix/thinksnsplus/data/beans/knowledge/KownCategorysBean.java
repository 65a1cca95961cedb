package com.evratix.thinksnsplus.data.beans.knowledge;

/**
 * A row of KOWN_CATEGORYS_BEAN (see KownCategorysBeanDao); nothing reads more than its key yet.
 */
public class KownCategorysBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
