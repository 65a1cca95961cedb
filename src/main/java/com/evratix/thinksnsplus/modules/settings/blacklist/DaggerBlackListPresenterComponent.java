/*
 * Builds the object graph for the black list screen with Dagger and injects it into
 * BlackListFragment. The Builder must get a BlackListPresenterModule and an AppComponent; build
 * refuses to go on without either. initialize then chains providers together. The Application and
 * ServiceManager come from the AppComponent and feed the local stores and the repositories. Those
 * feed the members of BlackListPresenter, whose view comes from the module. inject places the
 * presenter into the fragment, and DoubleCheck caches it, so one component instance hands out one
 * presenter.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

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
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl_Factory;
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
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBlackListPresenterComponent implements BlackListPresenterComponent {
  /**
   * Every get asks the AppComponent again for the Application. A null result throws a
   * NullPointerException instead of being passed on.
   */
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<FollowFansBeanGreenDaoImpl> followFansBeanDaoProvider;

  public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanDaoProvider;

  public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanDaoProvider;

  public Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanDaoProvider;

  public Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanDaoProvider;

  public Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanDaoProvider;

  public Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdDaoProvider;

  public Provider<FeedTypeGreenDaoImpl> feedTypeDaoProvider;

  public Provider<DigedBeanGreenDaoImpl> digedBeanDaoProvider;

  public Provider<CommentedBeanGreenDaoImpl> commentedBeanDaoProvider;

  public Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanDaoProvider;

  public Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanDaoProvider;

  public Provider<CircleListBeanGreenDaoImpl> circleListBeanDaoProvider;

  public Provider<UserTagBeanGreenDaoImpl> userTagBeanDaoProvider;

  public Provider<RequestFriendGreenDaoImpl> requestFriendDaoProvider;

  /**
   * Fills the injected members of AuthRepository. authRepositoryProvider applies it to each
   * instance it builds.
   */
  public MembersInjector<AuthRepository> authRepositoryMembersInjector;

  public Provider<AuthRepository> authRepositoryProvider;

  public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  public Provider<UserInfoRepository> userInfoRepositoryProvider;

  public MembersInjector<BlackListPresenter> blackListPresenterMembersInjector;

  public Provider<BlackListContract.View> provideContractViewProvider;

  /**
   * It is wrapped in DoubleCheck, so every get on this component returns the same
   * BlackListPresenter instance.
   */
  public Provider<BlackListPresenter> blackListPresenterProvider;

  public MembersInjector<BlackListFragment> blackListFragmentMembersInjector;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only Builder.build calls this, after it has checked that presenterModule and appComponent are
   * both set, so initialize can read them without a null check.
   */
  private DaggerBlackListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each create call takes the current value of the provider fields passed to it. So every field
   * must be assigned before any later line that passes it. For example, moving the
   * authRepositoryProvider assignment below userInfoRepositoryMembersInjector would hand that
   * injector a null provider. The raw MembersInjector casts below are what the unchecked
   * suppression covers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {

          // This reads builder.appComponent once, when initialize runs. Setting a different
          // AppComponent on the builder later does not affect this provider.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // This works like applicationProvider. It goes back to appComponent.serviceManager() on each
    // get and rejects a null return.
    this.serviceManagerProvider = new Factory<ServiceManager>() {

      public final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // BaseDynamicRepository depends only on the ServiceManager. It is handed to the presenter and
    // not to the other repositories.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);
    // Each local store below is created with a no-op members injector and the Application
    // provider. This follow/fans store goes only to the presenter. The other stores go only to
    // AuthRepository's members.
    this.followFansBeanDaoProvider =
        FollowFansBeanGreenDaoImpl_Factory.create(
            (MembersInjector)
                MembersInjectors.<FollowFansBeanGreenDaoImpl>noOp(), applicationProvider);
    this.userInfoBeanDaoProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(
            (MembersInjector) MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), applicationProvider);
    this.dynamicDetailBeanDaoProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(
            (MembersInjector)
                MembersInjectors.<DynamicDetailBeanGreenDaoImpl>noOp(), applicationProvider);
    this.topDynamicBeanDaoProvider =
        TopDynamicBeanGreenDaoImpl_Factory.create(
            (MembersInjector)
                MembersInjectors.<TopDynamicBeanGreenDaoImpl>noOp(), applicationProvider);
    this.dynamicToolBeanDaoProvider =
        DynamicToolBeanGreenDaoImpl_Factory.create(
            (MembersInjector)
                MembersInjectors.<DynamicToolBeanGreenDaoImpl>noOp(), applicationProvider);
    this.dynamicCommentBeanDaoProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            (MembersInjector)
                MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), applicationProvider);
    this.hotExcluedIdDaoProvider =
        HotExcluedIdGreenDaoImpl_Factory.create(
            (MembersInjector)
                MembersInjectors.<HotExcluedIdGreenDaoImpl>noOp(), applicationProvider);
    this.feedTypeDaoProvider =
        FeedTypeGreenDaoImpl_Factory.create(
            (MembersInjector) MembersInjectors.<FeedTypeGreenDaoImpl>noOp(), applicationProvider);
    this.digedBeanDaoProvider =
        DigedBeanGreenDaoImpl_Factory.create(
            (MembersInjector) MembersInjectors.<DigedBeanGreenDaoImpl>noOp(), applicationProvider);
    this.commentedBeanDaoProvider =
        CommentedBeanGreenDaoImpl_Factory.create(
            (MembersInjector)
                MembersInjectors.<CommentedBeanGreenDaoImpl>noOp(), applicationProvider);
    this.systemConversationBeanDaoProvider =
        SystemConversationBeanGreenDaoImpl_Factory.create(
            (MembersInjector)
                MembersInjectors.<SystemConversationBeanGreenDaoImpl>noOp(), applicationProvider);
    this.rechargeSuccessBeanDaoProvider =
        RechargeSuccessBeanGreenDaoImpl_Factory.create(
            (MembersInjector)
                MembersInjectors.<RechargeSuccessBeanGreenDaoImpl>noOp(), applicationProvider);
    this.circleListBeanDaoProvider =
        CircleListBeanGreenDaoImpl_Factory.create(
            (MembersInjector) MembersInjectors.<CircleListBeanGreenDaoImpl>noOp(), applicationProvider);
    this.userTagBeanDaoProvider =
        UserTagBeanGreenDaoImpl_Factory.create(
            (MembersInjector) MembersInjectors.<UserTagBeanGreenDaoImpl>noOp(), applicationProvider);
    this.requestFriendDaoProvider =
        RequestFriendGreenDaoImpl_Factory.create(
            (MembersInjector) MembersInjectors.<RequestFriendGreenDaoImpl>noOp(), applicationProvider);
    // The Application provider and the fourteen store providers assigned above it are passed here,
    // in the order AuthRepository_MembersInjector.create takes them. followFansBeanDaoProvider is
    // not among them.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            applicationProvider,
            userInfoBeanDaoProvider,
            dynamicDetailBeanDaoProvider,
            topDynamicBeanDaoProvider,
            dynamicToolBeanDaoProvider,
            dynamicCommentBeanDaoProvider,
            hotExcluedIdDaoProvider,
            feedTypeDaoProvider,
            digedBeanDaoProvider,
            commentedBeanDaoProvider,
            systemConversationBeanDaoProvider,
            rechargeSuccessBeanDaoProvider,
            circleListBeanDaoProvider,
            userTagBeanDaoProvider,
            requestFriendDaoProvider);
    // AuthRepository takes the ServiceManager as a constructor argument and gets its stores
    // through authRepositoryMembersInjector.
    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);
    // UserInfoRepository's members need an AuthRepository, which is why authRepositoryProvider is
    // set first.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(authRepositoryProvider, serviceManagerProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    // The presenter's members come from four providers: the Application, BaseDynamicRepository,
    // the follow/fans store and UserInfoRepository.
    this.blackListPresenterMembersInjector =
        BlackListPresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            followFansBeanDaoProvider,
            userInfoRepositoryProvider);
    // The BlackListContract.View comes from the module given to the Builder. This is how the
    // presenter reaches the fragment that shows the list.
    this.provideContractViewProvider =
        BlackListPresenterModule_ProvideContractViewFactory.create(builder.presenterModule);
    // DoubleCheck wraps the factory, so repeated inject calls on one component share a single
    // presenter.
    this.blackListPresenterProvider =
        DoubleCheck.provider(
            BlackListPresenter_Factory.create(
                blackListPresenterMembersInjector, provideContractViewProvider));
    // The fragment's injector pulls its presenter from the cached provider above.
    this.blackListFragmentMembersInjector =
        BlackListFragment_MembersInjector.create(blackListPresenterProvider);
  }

  /**
   * Sets the fragment's injected fields on each call. Injecting two fragments with the same
   * component gives both the same presenter.
   */
  @Override
  public void inject(BlackListFragment fragment) {
    blackListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters reject null right away through checkNotNull. build only reports a part that was
   * never set. For example, leaving out the module throws an IllegalStateException with the
   * message "com.evratix.thinksnsplus.modules.settings.blacklist.BlackListPresenterModule must be
   * set".
   */
  public static final class Builder {
    public BlackListPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    public BlackListPresenterComponent build() {
      // presenterModule is checked before appComponent, so when both are missing the error names
      // the module.
      if (presenterModule == null) {
        throw new IllegalStateException(
            BlackListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The new component copies nothing from the builder beyond what initialize reads during
      // construction.
      return new DaggerBlackListPresenterComponent(this);
    }

    public Builder presenterModule(BlackListPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
