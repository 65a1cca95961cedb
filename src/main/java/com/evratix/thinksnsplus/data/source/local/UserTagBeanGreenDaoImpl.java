/*
 * Persists UserTagBean rows through BaseGreenDaoImpl and adds nothing of its own.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.UserTagBean;

import javax.inject.Inject;

/**
 * Local cache of UserTagBean.
 */
public class UserTagBeanGreenDaoImpl extends BaseGreenDaoImpl<UserTagBean> {

    /**
     * Dagger passes the Application, and the class literal selects the entity.
     */
    @Inject
    public UserTagBeanGreenDaoImpl(Application application) {
        super(application, UserTagBean.class);
    }
}
