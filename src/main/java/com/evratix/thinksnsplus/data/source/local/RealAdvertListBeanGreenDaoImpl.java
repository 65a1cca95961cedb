/*
 * Stores RealAdvertListBean rows, with all behavior inherited from BaseGreenDaoImpl.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.RealAdvertListBean;

import javax.inject.Inject;

/**
 * Local cache of RealAdvertListBean.
 */
public class RealAdvertListBeanGreenDaoImpl extends BaseGreenDaoImpl<RealAdvertListBean> {

    /**
     * Built by Dagger from the Application, with RealAdvertListBean.class naming the entity.
     */
    @Inject
    public RealAdvertListBeanGreenDaoImpl(Application application) {
        super(application, RealAdvertListBean.class);
    }
}
