/*
 * Cache for FeedTypeBean with just the inherited table operations; its DAO comes from the shared
 * session.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.FeedTypeBean;

import javax.inject.Inject;

/**
 * Local cache of FeedTypeBean.
 */
public class FeedTypeGreenDaoImpl extends BaseGreenDaoImpl<FeedTypeBean> {

    @Inject
    public FeedTypeGreenDaoImpl(Application application) {
        super(application, FeedTypeBean.class);
    }
}
