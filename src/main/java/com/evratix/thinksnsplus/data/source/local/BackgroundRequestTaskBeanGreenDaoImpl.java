/*
 * Cache for BackgroundRequestTaskBean offering just the inherited insert, load and delete calls;
 * the constructor takes its DAO from the shared session.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.BackgroundRequestTaskBean;

import javax.inject.Inject;

/**
 * Local cache of BackgroundRequestTaskBean.
 */
public class BackgroundRequestTaskBeanGreenDaoImpl extends BaseGreenDaoImpl<BackgroundRequestTaskBean> {

    @Inject
    public BackgroundRequestTaskBeanGreenDaoImpl(Application application) {
        super(application, BackgroundRequestTaskBean.class);
    }
}
