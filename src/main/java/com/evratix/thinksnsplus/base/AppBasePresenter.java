/*
 * Base of the app's presenters. The repository getters reach the application object on every call
 * instead of keeping fields. The service manager comes from the app component, and a new message
 * repository is built around it on each call.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.common.mvp.BasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageV3Repository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

/**
 * The app's presenters: the feed repository is injected; the user repositories are the app's own.
 */
public abstract class AppBasePresenter<V extends IBaseView> extends BasePresenter<V> {
    /**
     * Set by AppBasePresenter_MembersInjector after construction, so it is still null inside the
     * constructor.
     */
    protected BaseDynamicRepository dynamicRepository;

    public AppBasePresenter(V rootView) {
        super(rootView);
    }

    public UserInfoRepository getUserInfoRepository() {
        return AppApplication.getContext().getUserInfoRepository();
    }

    public AuthRepository getAuthRepository() {
        return getUserInfoRepository().getAuthRepository();
    }

    public UserInfoBeanGreenDaoImpl getUserInfoBeanGreenDao() {
        return getUserInfoRepository().getUserInfoBeanGreenDaoImpl();
    }

    public ServiceManager getServiceManager() {
        // Needs AppApplication.onCreate to have built the component; before that the holder
        // returns null.
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager();
    }

    public BaseMessageV3Repository getMessageRepository() {
        // A new repository on each call, so two calls give two separate instances.
        return new BaseMessageV3Repository(getServiceManager());
    }
}
