/*
 * A greenDAO store for GoodsCategoriesBean rows that adds no members to BaseGreenDaoImpl.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;

import javax.inject.Inject;

/**
 * Local cache of GoodsCategoriesBean.
 */
public class GoodsCategoriesBeanGreenDaoImpl extends BaseGreenDaoImpl<GoodsCategoriesBean> {

    /**
     * Dagger supplies the Application, and GoodsCategoriesBean.class tells the generic base its
     * entity.
     */
    @Inject
    public GoodsCategoriesBeanGreenDaoImpl(Application application) {
        super(application, GoodsCategoriesBean.class);
    }
}
