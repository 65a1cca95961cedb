/*
 * Field-injects a NewFriendPresenter after it is constructed, moving from its base classes down.
 * It first sets the Application through BasePresenter_MembersInjector, then runs BasePresenter's
 * injected methods, then sets the dynamic repository through AppBasePresenter_MembersInjector.
 * Last, it assigns the friend-request DAO on the presenter itself. NewFriendPresenter_Factory runs
 * it on every presenter it creates, and the component supplies all four providers.
 */
package com.evratix.thinksnsplus.modules.home.contact.newfriend;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.RequestFriendGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewFriendPresenter_MembersInjector
        implements MembersInjector<NewFriendPresenter> {

    public final Provider<Application> applicationProvider;

    public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public final Provider<UserInfoRepository> userInfoRepositoryProvider;

    /**
     * The same provider the component passes to the auth repository injector.
     */
    public final Provider<RequestFriendGreenDaoImpl> requestFriendGreenDaoImplProvider;

    public NewFriendPresenter_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider,
            Provider<RequestFriendGreenDaoImpl> requestFriendGreenDaoImplProvider) {

        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
        this.requestFriendGreenDaoImplProvider = requestFriendGreenDaoImplProvider;
    }

    public static MembersInjector<NewFriendPresenter> create(
            Provider<Application> applicationProvider,
            Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider,
            Provider<RequestFriendGreenDaoImpl> requestFriendGreenDaoImplProvider) {

        return new NewFriendPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider,
                userInfoRepositoryProvider, requestFriendGreenDaoImplProvider);
    }

    @Override
    public void injectMembers(NewFriendPresenter instance) {
        // A null presenter fails here with NullPointerException before any provider is touched.
        if(instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        // Comes after injectApplication, so it only runs once the application field is already
        // assigned; moving it earlier would change that.
        BasePresenter_MembersInjector.injectMethods(instance);
        // Each get() on the provider runs here per presenter, so the repository comes from
        // whatever that provider returns at injection time.
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // The user repository is the app's own (AppBasePresenter.getUserInfoRepository()). The DAO
        // field is assigned directly, so it must stay visible within this package.
        instance.requestFriendGreenDao = requestFriendGreenDaoImplProvider.get();
    }
}
