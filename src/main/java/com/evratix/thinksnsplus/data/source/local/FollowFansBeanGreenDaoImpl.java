/*
 * A greenDAO store for FollowFansBean rows; every behavior it has comes from BaseGreenDaoImpl.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.FollowFansBean;

import javax.inject.Inject;

/**
 * Local cache of FollowFansBean.
 */
public class FollowFansBeanGreenDaoImpl extends BaseGreenDaoImpl<FollowFansBean> {

    /**
     * Dagger builds it with the Application, and the class literal fixes the entity type.
     */
    @Inject
    public FollowFansBeanGreenDaoImpl(Application application) {
        super(application, FollowFansBean.class);
    }
}
