/*
 * Builds a FriendCirclePresenter in two steps. The constructor receives the view and the
 * send-dynamic DAO, then the members injector fills the remaining fields. Each get() calls both
 * providers and the constructor again, so it returns a new presenter every time.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.friendcircle;

import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FriendCirclePresenter_Factory implements Factory<FriendCirclePresenter> {
    public final MembersInjector<FriendCirclePresenter> membersInjector;
    public final Provider<FriendCircleContract.View> viewProvider;
    public final Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider;

    public FriendCirclePresenter_Factory(MembersInjector<FriendCirclePresenter> membersInjector,
                                         Provider<FriendCircleContract.View> viewProvider,
                                         Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
        this.sendDynamicDataBeanProvider = sendDynamicDataBeanProvider;
    }

    public static Factory<FriendCirclePresenter> create(MembersInjector<FriendCirclePresenter> membersInjector,
                                                        Provider<FriendCircleContract.View> viewProvider,
                                                        Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider) {
        return new FriendCirclePresenter_Factory(membersInjector, viewProvider, sendDynamicDataBeanProvider);
    }

    /**
     * Field injection runs only after the constructor returns, so the constructor cannot use
     * injected fields such as the repositories. MembersInjectors.injectMembers hands back the same
     * instance it was given.
     */
    @Override
    public FriendCirclePresenter get() {
        return MembersInjectors.injectMembers(membersInjector,
                new FriendCirclePresenter(viewProvider.get(), sendDynamicDataBeanProvider.get()));
    }
}
