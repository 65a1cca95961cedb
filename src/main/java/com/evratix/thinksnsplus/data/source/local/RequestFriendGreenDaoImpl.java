/*
 * Persists RequestFriendBean rows through BaseGreenDaoImpl and adds no members.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.RequestFriendBean;

import javax.inject.Inject;

/**
 * Local cache of RequestFriendBean.
 */
public class RequestFriendGreenDaoImpl extends BaseGreenDaoImpl<RequestFriendBean> {

    /**
     * Dagger passes the Application, and RequestFriendBean.class names the entity.
     */
    @Inject
    public RequestFriendGreenDaoImpl(Application application) {
        super(application, RequestFriendBean.class);
    }
}
