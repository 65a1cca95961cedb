/*
 * Cache for DynamicToolBean with only the inherited table operations; the constructor gets its DAO
 * from the shared session.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicToolBean;

import javax.inject.Inject;

/**
 * Local cache of DynamicToolBean.
 */
public class DynamicToolBeanGreenDaoImpl extends BaseGreenDaoImpl<DynamicToolBean> {

    @Inject
    public DynamicToolBeanGreenDaoImpl(Application application) {
        super(application, DynamicToolBean.class);
    }
}
