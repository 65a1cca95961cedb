/*
 * Cache for ChatGroupBean with just the inherited table operations; its DAO comes from the shared
 * session.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.data.beans.ChatGroupBean;

import javax.inject.Inject;

/**
 * Local cache of ChatGroupBean.
 */
public class ChatGroupBeanGreenDaoImpl extends BaseGreenDaoImpl<ChatGroupBean> {

    @Inject
    public ChatGroupBeanGreenDaoImpl(Application application) {
        super(application, ChatGroupBean.class);
    }
}
