/*
 * A greenDAO store for SendDynamicDataBeanV2 rows; all its methods come from BaseGreenDaoImpl.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;

import javax.inject.Inject;

/**
 * Local cache of SendDynamicDataBeanV2.
 */
public class SendDynamicDataBeanV2GreenDaoImpl extends BaseGreenDaoImpl<SendDynamicDataBeanV2> {

    /**
     * Dagger builds it with the Application, and the class literal fixes the entity type.
     */
    @Inject
    public SendDynamicDataBeanV2GreenDaoImpl(Application application) {
        super(application, SendDynamicDataBeanV2.class);
    }
}
