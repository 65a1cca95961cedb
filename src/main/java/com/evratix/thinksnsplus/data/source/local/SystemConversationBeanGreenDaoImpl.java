/*
 * Keeps SystemConversationBean rows through BaseGreenDaoImpl, declaring only a constructor.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.SystemConversationBean;

import javax.inject.Inject;

/**
 * Local cache of SystemConversationBean.
 */
public class SystemConversationBeanGreenDaoImpl extends BaseGreenDaoImpl<SystemConversationBean> {

    /**
     * Dagger supplies the Application, and SystemConversationBean.class tells the base which
     * entity it handles.
     */
    @Inject
    public SystemConversationBeanGreenDaoImpl(Application application) {
        super(application, SystemConversationBean.class);
    }
}
