/*
 * A greenDAO store for RechargeSuccessBean rows that relies wholly on BaseGreenDaoImpl.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.RechargeSuccessBean;

import javax.inject.Inject;

/**
 * Local cache of RechargeSuccessBean.
 */
public class RechargeSuccessBeanGreenDaoImpl extends BaseGreenDaoImpl<RechargeSuccessBean> {

    /**
     * Dagger provides the Application, and the class literal sets the stored entity.
     */
    @Inject
    public RechargeSuccessBeanGreenDaoImpl(Application application) {
        super(application, RechargeSuccessBean.class);
    }
}
