/*
 * Holds the common client, the application and two advert DAOs for system data; the client and
 * application come in through the constructor, while the DAOs are set afterwards by field
 * injection.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The app's system data: adverts and the server's settings.
 */
public class SystemRepository {
    /**
     * These two fields are still null inside the constructor; they are filled only when the
     * members injector runs after construction.
     */
    @Inject
    AllAdvertListBeanGreenDaoImpl mAllAdvertListBeanGreenDao;
    @Inject
    RealAdvertListBeanGreenDaoImpl mRealAdvertListBeanGreenDao;

    private final CommonClient mCommonClient;
    private final Application mContext;

    @Inject
    public SystemRepository(ServiceManager serviceManager, Application application) {
        this.mCommonClient = serviceManager.getCommonClient();
        this.mContext = application;
    }
}
