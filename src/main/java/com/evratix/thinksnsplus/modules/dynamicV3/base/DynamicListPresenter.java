/*
 * Presenter for DynamicListFragment that keeps every rule of its base and only gathers its parts.
 * Dagger supplies the view and the sending-post DAO, while the post and comment DAOs come from the
 * application's auth repository.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.base;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;

import javax.inject.Inject;

/**
 * The presenter of DynamicListFragment: the posts of the channel and user its view names.
 */
public class DynamicListPresenter extends BaseDynamicListPresenter<BaseDynamicListContract.View<?>> {

    @Inject
    public DynamicListPresenter(BaseDynamicListContract.View<?> rootView, SendDynamicDataBeanV2GreenDaoImpl sendDynamicDataBeanV2GreenDao) {
        super(rootView, AppApplication.getContext().getAuthRepository().getDynamicDetailBeanGreenDao(),
                AppApplication.getContext().getAuthRepository().getDynamicCommentBeanGreenDao(), sendDynamicDataBeanV2GreenDao);
    }
}
