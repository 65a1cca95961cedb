/*
 * Builds the object graph for the new-friend screen and uses it to inject a NewFriendActivity.
 * Callers obtain it through Builder, which needs both a NewFriendModule and an AppComponent: the
 * AppComponent supplies the Application and ServiceManager, and the module supplies the
 * NewFriendContract.View. The constructor runs initialize once, which fills every Provider and
 * MembersInjector field in dependency order. When inject is called, the activity injector asks the
 * presenter factory for a presenter. That factory takes the view from the module and has the
 * presenter injector pull the repositories and DAOs, all built on the Application and
 * ServiceManager.
 */
package com.evratix.thinksnsplus.modules.home.contact.newfriend;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.RequestFriendGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RequestFriendGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewFriendComponent implements NewFriendComponent {
    /**
     * Adapts AppComponent.Application() into a Provider; every DAO factory, the auth repository
     * injector and the presenter injector read from it.
     */
    public Provider<Application> applicationProvider;

    /**
     * Shared by the dynamic, auth and user-info repository factories as their ServiceManager
     * source.
     */
    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

    public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;

    public Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImplProvider;

    public Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplProvider;

    public Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

    public Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoImplProvider;

    public Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoImplProvider;

    public Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplProvider;

    public Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplProvider;

    public Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoImplProvider;

    public Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplProvider;

    public Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoImplProvider;

    public Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplProvider;

    /**
     * Used twice: by the auth repository injector and directly by the presenter injector.
     */
    public Provider<RequestFriendGreenDaoImpl> requestFriendGreenDaoImplProvider;

    /**
     * Fills an AuthRepository with the Application plus fourteen DAO providers;
     * AuthRepository_Factory applies it to each instance it constructs.
     */
    public MembersInjector<AuthRepository> authRepositoryMembersInjector;

    public Provider<AuthRepository> authRepositoryProvider;

    public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

    public Provider<UserInfoRepository> userInfoRepositoryProvider;

    public MembersInjector<NewFriendPresenter> newFriendPresenterMembersInjector;

    /**
     * Backed by builder.module, so the view comes from NewFriendModule.provideView().
     */
    public Provider<NewFriendContract.View> newFriendContractViewProvider;

    public Provider<NewFriendPresenter> newFriendPresenterProvider;

    /**
     * The only injector that inject touches; every other field sits somewhere in the chain it
     * pulls from.
     */
    public MembersInjector<NewFriendActivity> newFriendActivityMembersInjector;

    /**
     * Entry point for callers; the private constructor means a component can only come from
     * Builder.build().
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * The builder has already been checked by build(), so module and appComponent are non-null
     * here.
     */
    private DaggerNewFriendComponent(Builder builder) {

        initialize(builder);
    }

    /**
     * Order matters: each create call receives the current value of the fields passed to it, so a
     * provider must be assigned before any factory that takes it; reordering would hand a null
     * provider to that factory.
     */
    private void initialize(final Builder builder) {

        // Each get() calls appComponent.Application() anew and throws NullPointerException with
        // the message below if it returns null; the AppComponent reference is copied from the
        // builder when this Factory is created.
        this.applicationProvider =
                new Factory<Application>() {
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Same pattern as the Application provider, wrapping appComponent.serviceManager() with
        // the same null check.
        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        // Every DAO factory here gets MembersInjectors.noOp(), an injector that does nothing, so
        // these DAOs receive only the Application through their constructors.
        this.userInfoBeanGreenDaoImplProvider =
                UserInfoBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.dynamicDetailBeanGreenDaoImplProvider =
                DynamicDetailBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.topDynamicBeanGreenDaoImplProvider =
                TopDynamicBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.dynamicToolBeanGreenDaoImplProvider =
                DynamicToolBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.dynamicCommentBeanGreenDaoImplProvider =
                DynamicCommentBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.hotExcluedIdGreenDaoImplProvider =
                HotExcluedIdGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.feedTypeGreenDaoImplProvider =
                FeedTypeGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.digedBeanGreenDaoImplProvider =
                DigedBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.commentedBeanGreenDaoImplProvider =
                CommentedBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.systemConversationBeanGreenDaoImplProvider =
                SystemConversationBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.rechargeSuccessBeanGreenDaoImplProvider =
                RechargeSuccessBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.circleListBeanGreenDaoImplProvider =
                CircleListBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.userTagBeanGreenDaoImplProvider =
                UserTagBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        this.requestFriendGreenDaoImplProvider =
                RequestFriendGreenDaoImpl_Factory.create(
                        MembersInjectors.noOp(), applicationProvider);

        // Needs all fourteen DAO providers above, so it must come after the last of them.
        this.authRepositoryMembersInjector =
                AuthRepository_MembersInjector.create(
                        applicationProvider,
                        userInfoBeanGreenDaoImplProvider,
                        dynamicDetailBeanGreenDaoImplProvider,
                        topDynamicBeanGreenDaoImplProvider,
                        dynamicToolBeanGreenDaoImplProvider,
                        dynamicCommentBeanGreenDaoImplProvider,
                        hotExcluedIdGreenDaoImplProvider,
                        feedTypeGreenDaoImplProvider,
                        digedBeanGreenDaoImplProvider,
                        commentedBeanGreenDaoImplProvider,
                        systemConversationBeanGreenDaoImplProvider,
                        rechargeSuccessBeanGreenDaoImplProvider,
                        circleListBeanGreenDaoImplProvider,
                        userTagBeanGreenDaoImplProvider,
                        requestFriendGreenDaoImplProvider);

        // Builds an AuthRepository from the ServiceManager, then applies the injector above to it.
        this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);

        // The user-info repository's only injected member is an AuthRepository, so it depends on
        // the provider assigned just before.
        this.userInfoRepositoryMembersInjector =
                UserInfoRepository_MembersInjector.create(authRepositoryProvider);

        this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

        // Receives userInfoRepositoryProvider, so the auth and user-info chain above must be
        // complete first.
        this.newFriendPresenterMembersInjector =
                NewFriendPresenter_MembersInjector.create(
                        applicationProvider,
                        baseDynamicRepositoryProvider,
                        userInfoRepositoryProvider,
                        requestFriendGreenDaoImplProvider);

        // Wraps builder.module directly, so the view depends on the module instance the caller
        // set.
        this.newFriendContractViewProvider =
                NewFriendModule_ProvideNewFriendContractViewFactory.create(builder.module);

        this.newFriendPresenterProvider =
                NewFriendPresenter_Factory.create(
                        newFriendPresenterMembersInjector, newFriendContractViewProvider);

        // Last in the chain because it needs the finished presenter provider.
        this.newFriendActivityMembersInjector =
                NewFriendActivity_MembersInjector.create(newFriendPresenterProvider);
    }

    /**
     * Flow: injectMembers on the activity leads to newFriendPresenterProvider.get(), which calls
     * module.provideView(), constructs the presenter and then field-injects it.
     */
    @Override
    public void inject(NewFriendActivity newFriendActivity) {
        newFriendActivityMembersInjector.injectMembers(newFriendActivity);
    }

    /**
     * The public fields can also be set directly, but the setters reject null with a
     * NullPointerException while build() only reports an unset field.
     */
    public static final class Builder {
        /**
         * 通过module构建传参
         */
        public NewFriendModule module;
        public AppComponent appComponent;

        private Builder() {
        }

        public NewFriendComponent build() {
            // A missing module fails with IllegalStateException naming NewFriendModule's canonical
            // class name, before any provider is built.
            if (module == null) {
                throw new IllegalStateException(
                        NewFriendModule.class.getCanonicalName() + " must be set");
            }
            // Checked after the module, so if both are missing only the module is reported.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNewFriendComponent(this);
        }

        /**
         * Returns this so setModule and setAppComponent can be chained before build(); a second
         * call replaces the earlier module.
         */
        public Builder setModule(NewFriendModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
