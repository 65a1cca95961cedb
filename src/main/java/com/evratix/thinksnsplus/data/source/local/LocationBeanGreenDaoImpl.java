package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.LocationBean;

import javax.inject.Inject;

/**
 * Local cache of LocationBean.
 */
public class LocationBeanGreenDaoImpl extends BaseGreenDaoImpl<LocationBean> {

    @Inject
    public LocationBeanGreenDaoImpl(Application application) {
        super(application, LocationBean.class);
    }
}
