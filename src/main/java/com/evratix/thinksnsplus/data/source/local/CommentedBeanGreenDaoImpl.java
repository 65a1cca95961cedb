/*
 * Cache for CommentedBean with just the inherited table operations; its DAO is looked up in the
 * shared session.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.CommentedBean;

import javax.inject.Inject;

/**
 * Local cache of CommentedBean.
 */
public class CommentedBeanGreenDaoImpl extends BaseGreenDaoImpl<CommentedBean> {

    @Inject
    public CommentedBeanGreenDaoImpl(Application application) {
        super(application, CommentedBean.class);
    }
}
