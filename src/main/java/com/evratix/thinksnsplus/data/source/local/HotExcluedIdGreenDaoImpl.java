/*
 * Persists HotExcludeId rows through BaseGreenDaoImpl, declaring nothing beyond its constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.HotExcludeId;

import javax.inject.Inject;

/**
 * Local cache of HotExcludeId.
 */
public class HotExcluedIdGreenDaoImpl extends BaseGreenDaoImpl<HotExcludeId> {

    /**
     * Dagger passes the Application, and the class literal picks the entity.
     */
    @Inject
    public HotExcluedIdGreenDaoImpl(Application application) {
        super(application, HotExcludeId.class);
    }
}
