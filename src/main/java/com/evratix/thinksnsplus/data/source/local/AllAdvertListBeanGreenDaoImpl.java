/*
 * Cache for AllAdverListBean with only the inherited table operations; its constructor picks the
 * DAO out of the shared session.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.AllAdverListBean;

import javax.inject.Inject;

/**
 * Local cache of AllAdverListBean.
 */
public class AllAdvertListBeanGreenDaoImpl extends BaseGreenDaoImpl<AllAdverListBean> {

    @Inject
    public AllAdvertListBeanGreenDaoImpl(Application application) {
        super(application, AllAdverListBean.class);
    }
}
