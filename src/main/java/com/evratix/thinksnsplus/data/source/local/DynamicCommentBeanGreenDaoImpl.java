/*
 * Cache for DynamicCommentBean with only the inherited table operations;
 * DynamicDetailBeanGreenDaoImpl reads this same table by feed_mark through its own DAO.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;

import javax.inject.Inject;

/**
 * Local cache of DynamicCommentBean.
 */
public class DynamicCommentBeanGreenDaoImpl extends BaseGreenDaoImpl<DynamicCommentBean> {

    @Inject
    public DynamicCommentBeanGreenDaoImpl(Application application) {
        super(application, DynamicCommentBean.class);
    }
}
