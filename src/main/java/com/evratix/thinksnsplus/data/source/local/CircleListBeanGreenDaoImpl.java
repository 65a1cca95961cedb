/*
 * Cache for CircleListBean with only the inherited table operations; the constructor looks up its
 * DAO in the shared session.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.CircleListBean;

import javax.inject.Inject;

/**
 * Local cache of CircleListBean.
 */
public class CircleListBeanGreenDaoImpl extends BaseGreenDaoImpl<CircleListBean> {

    @Inject
    public CircleListBeanGreenDaoImpl(Application application) {
        super(application, CircleListBean.class);
    }
}
