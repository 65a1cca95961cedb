package com.evratix.thinksnsplus.data.beans.shop;

/**
 * A row of GOODS_CATEGORIES_BEAN (see GoodsCategoriesBeanDao); nothing reads more than its key yet.
 */
public class GoodsCategoriesBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
