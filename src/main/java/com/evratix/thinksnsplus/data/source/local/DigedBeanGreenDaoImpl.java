/*
 * Cache for DigedBean with only the inherited table operations, using a DAO from the shared
 * session.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DigedBean;

import javax.inject.Inject;

/**
 * Local cache of DigedBean.
 */
public class DigedBeanGreenDaoImpl extends BaseGreenDaoImpl<DigedBean> {

    @Inject
    public DigedBeanGreenDaoImpl(Application application) {
        super(application, DigedBean.class);
    }
}
