package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.LocationBean;
import com.evratix.thinksnsplus.data.beans.LocationBeanDao;

import java.util.List;

import javax.inject.Inject;

/**
 * Local cache of LocationBean.
 */
public class LocationBeanGreenDaoImpl extends BaseGreenDaoImpl<LocationBean> {

    @Inject
    public LocationBeanGreenDaoImpl(Application application) {
        super(application, LocationBean.class);
    }

    /**
     * The cached places right below the one with this id (0: the top level), in the server's order.
     */
    public List<LocationBean> getAreaList(long pid) {
        return mDao.queryBuilder().where(LocationBeanDao.Properties.Pid.eq(pid))
                .orderAsc(LocationBeanDao.Properties.Id).list();
    }
}
