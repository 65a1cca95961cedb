package com.evratix.thinksnsplus.data.beans.shop;

/**
 * A category of goods (a row of GOODS_CATEGORIES_BEAN, see GoodsCategoriesBeanDao).
 */
public class GoodsCategoriesBean {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
