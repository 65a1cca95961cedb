/*
 * A greenDAO store for TopDynamicBean rows that inherits all behavior from BaseGreenDaoImpl.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.TopDynamicBean;

import javax.inject.Inject;

/**
 * Local cache of TopDynamicBean.
 */
public class TopDynamicBeanGreenDaoImpl extends BaseGreenDaoImpl<TopDynamicBean> {

    /**
     * Built by Dagger from the Application, with the class literal naming the entity.
     */
    @Inject
    public TopDynamicBeanGreenDaoImpl(Application application) {
        super(application, TopDynamicBean.class);
    }
}
