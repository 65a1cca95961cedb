/*
 * Builds the dependency graph that gives DynamicDetailActivity its DynamicDetailPresenter. Builder
 * collects three required inputs: a ShareModule, a DynamicDetailPresenterModule and an
 * AppComponent. The private constructor then runs initialize, which creates every Provider in
 * dependency order. Application and ServiceManager are read from the AppComponent, the GreenDao
 * implementations are built from the Application, and the repositories are built from the
 * ServiceManager and from each other. The presenter provider is wrapped in DoubleCheck, so one
 * component instance hands the same presenter to every inject call.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.app.Application;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.baseproject.share.SharePolicy;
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
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its public Provider and MembersInjector fields are assigned once, inside initialize. Because the
 * constructor calls initialize, they are all set before any caller can reach the instance.
 */
public final class DaggerDynamicDetailPresenterCompnent implements DynamicDetailPresenterCompnent {
  /**
   * Reads through to AppComponent.Application() on each get; see the anonymous Factory in
   * initialize.
   */
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  public Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplProvider;

  public Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoImplProvider;

  public Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;

  public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  public Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImplProvider;

  public Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoImplProvider;

  public Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoImplProvider;

  public Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplProvider;

  public Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplProvider;

  public Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoImplProvider;

  public Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplProvider;

  public Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoImplProvider;

  public Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplProvider;

  public Provider<RequestFriendGreenDaoImpl> requestFriendGreenDaoImplProvider;

  /**
   * Fills AuthRepository's injected fields after its constructor has run. Its inputs are the
   * Application and 14 GreenDao providers.
   */
  public MembersInjector<AuthRepository> authRepositoryMembersInjector;

  public Provider<AuthRepository> authRepositoryProvider;

  public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  public Provider<UserInfoRepository> userInfoRepositoryProvider;

  public Provider<BaseRewardRepository> baseRewardRepositoryProvider;

  public Provider<SharePolicy> provideSharePolicyProvider;

  public Provider<CommentRepository> commentRepositoryProvider;

  /**
   * Gathers the ten providers that DynamicDetailPresenter needs for field injection after
   * construction.
   */
  public MembersInjector<DynamicDetailPresenter> dynamicDetailPresenterMembersInjector;

  public Provider<DynamicDetailContract.View> provideDynamicDetailContractViewProvider;

  /**
   * The DoubleCheck wrapper makes this return one shared presenter per component instance.
   */
  public Provider<DynamicDetailPresenter> dynamicDetailPresenterProvider;

  public MembersInjector<DynamicDetailActivity> dynamicDetailActivityMembersInjector;

  /**
   * The only way to create the component, because the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs initialize before returning, so inject can be called as soon as build() returns.
   */
  private DaggerDynamicDetailPresenterCompnent(Builder builder) {
    initialize(builder);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Copies builder.appComponent into its own field when the anonymous Factory is created. Later
    // changes to the builder's public field therefore do not reach this provider. The Application
    // itself is fetched lazily, on each get.
    this.applicationProvider =
        new Factory<Application>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // If AppComponent returns null, checkNotNull throws with this message instead of
            // passing null into the graph.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Built the same way as the Application provider, but reads serviceManager() from the
    // AppComponent.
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
    // create() captures the current value of serviceManagerProvider. That field must therefore be
    // assigned first; moving this line above it would pass in null.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);
    // noOp means BaseCircleRepository gets no field injection, only its constructor argument.
    this.baseCircleRepositoryProvider =
        BaseCircleRepository_Factory.create(MembersInjectors.noOp(), serviceManagerProvider);
    // All GreenDao providers below depend only on applicationProvider. None is wrapped in
    // DoubleCheck here, so this component does not scope them.
    this.dynamicToolBeanGreenDaoImplProvider =
        DynamicToolBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.followFansBeanGreenDaoImplProvider =
        FollowFansBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.dynamicDetailBeanGreenDaoImplProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.topDynamicBeanGreenDaoImplProvider =
        TopDynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.hotExcluedIdGreenDaoImplProvider =
        HotExcluedIdGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.feedTypeGreenDaoImplProvider =
        FeedTypeGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.digedBeanGreenDaoImplProvider =
        DigedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.commentedBeanGreenDaoImplProvider =
        CommentedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.systemConversationBeanGreenDaoImplProvider =
        SystemConversationBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.rechargeSuccessBeanGreenDaoImplProvider =
        RechargeSuccessBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.circleListBeanGreenDaoImplProvider =
        CircleListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.userTagBeanGreenDaoImplProvider =
        UserTagBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    this.requestFriendGreenDaoImplProvider =
        RequestFriendGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);
    // Must come after all 14 GreenDao providers and applicationProvider are assigned, because each
    // is captured at this point. The followFans provider is not among them.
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
    // Combines the injector above with the ServiceManager. The Factory builds the repository and
    // then applies the injector to it.
    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);
    // The chain AuthRepository, then UserInfoRepository, then BaseRewardRepository forces the
    // order of these three assignments: each create() reads the provider set just before it.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(authRepositoryProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    // Needs both the ServiceManager and the UserInfoRepository provider. It can only be created
    // after userInfoRepositoryProvider is set.
    this.baseRewardRepositoryProvider =
        BaseRewardRepository_Factory.create(serviceManagerProvider, userInfoRepositoryProvider);
    // builder.shareModule cannot be null here, because build() rejects a missing ShareModule
    // before the constructor runs.
    this.provideSharePolicyProvider = ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);
    // CommentRepository depends on the ServiceManager alone.
    this.commentRepositoryProvider =
        CommentRepository_Factory.create(serviceManagerProvider);
    // Takes ten providers, including followFans, which AuthRepository does not use. Every one of
    // them must already be assigned at this point.
    this.dynamicDetailPresenterMembersInjector =
        DynamicDetailPresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            baseCircleRepositoryProvider,
            dynamicToolBeanGreenDaoImplProvider,
            followFansBeanGreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider,
            dynamicDetailBeanGreenDaoImplProvider,
            baseRewardRepositoryProvider,
            provideSharePolicyProvider,
            commentRepositoryProvider);
    // The contract view comes from the caller-supplied presenter module. build() guarantees that
    // module is present.
    this.provideDynamicDetailContractViewProvider =
        DynamicDetailPresenterModule_ProvideDynamicDetailContractViewFactory.create(
            builder.presenterModule);
    // DoubleCheck memoizes the Factory: the first get constructs and injects the presenter, and
    // later gets return that same object. For example, two inject calls on one component share one
    // presenter.
    this.dynamicDetailPresenterProvider =
        DoubleCheck.provider(
            DynamicDetailPresenter_Factory.create(
                dynamicDetailPresenterMembersInjector, provideDynamicDetailContractViewProvider));
    // The activity's only injected dependency is the presenter provider.
    this.dynamicDetailActivityMembersInjector =
        DynamicDetailActivity_MembersInjector.create(dynamicDetailPresenterProvider);
  }

  /**
   * Delegates to the activity injector, which fills the activity's presenter field from
   * dynamicDetailPresenterProvider.
   */
  @Override
  public void inject(DynamicDetailActivity activity) {
    dynamicDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null with checkNotNull. Setting a public field directly skips that check,
   * but build() still refuses a null value.
   */
  public static final class Builder {
    public ShareModule shareModule;

    public DynamicDetailPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Checks run in a fixed order: ShareModule, then presenter module, then AppComponent. Only the
     * first missing one is reported; for example, a builder with only appComponent set fails
     * naming ShareModule.
     */
    public DynamicDetailPresenterCompnent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {
        throw new IllegalStateException(
            DynamicDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicDetailPresenterCompnent(this);
    }

    /**
     * Returns this for chaining. Calling it twice keeps the last module.
     */
    public Builder presenterModule(DynamicDetailPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Null throws immediately rather than at build time.
     */
    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    /**
     * The component stored here is read by the Application and ServiceManager providers in
     * initialize.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
