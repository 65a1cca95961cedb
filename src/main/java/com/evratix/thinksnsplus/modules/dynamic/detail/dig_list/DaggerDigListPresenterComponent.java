/*
 * Builds the object graph for the dig-list screen: the Builder collects an AppComponent and a
 * DigListPresenterModule, and the constructor then fills every provider and injector field once in
 * initialize. The service manager and Application come from the AppComponent, the GreenDao DAO
 * factories all hang off the Application provider, the AuthRepository and UserInfoRepository
 * chains build on those, and the presenter injector draws on the Application,
 * BaseDynamicRepository, two DAOs and UserInfoRepository. inject passes a DigListActivity to the
 * activity injector, which reads the presenter from a DoubleCheck provider, so every injection
 * through one component instance shares the same presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.dig_list;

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

/**
 * Implements the single inject method of DigListPresenterComponent; instances exist only through
 * Builder.build, so both required dependencies are present before any field is set.
 */
public final class DaggerDigListPresenterComponent implements DigListPresenterComponent {
  /**
   * Anonymous Factory assigned in initialize; it asks the AppComponent on every get and keeps
   * nothing between calls.
   */
  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<Application> applicationProvider;

  public Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoImplProvider;

  public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;

  public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  public Provider<UserInfoRepository> userInfoRepositoryProvider;

  public MembersInjector<AuthRepository> authRepositoryMembersInjector;

  public Provider<AuthRepository> authRepositoryProvider;

  public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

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

  public Provider<RequestFriendGreenDaoImpl> requestFriendGreenDaoImplProvider;

  /**
   * Supplies the Application, BaseDynamicRepository, FollowFans and DynamicDetail DAOs and
   * UserInfoRepository to a presenter after it is constructed.
   */
  public MembersInjector<DigListPresenter> digListPresenterMembersInjector;

  public Provider<DigListContract.View> provideDigListContractViewProvider;

  /**
   * Wrapped in DoubleCheck, so this is the only provider in the class that caches its result.
   */
  public Provider<DigListPresenter> digListPresenterProvider;

  public MembersInjector<DigListActivity> digListActivityMembersInjector;

  /**
   * Private, so the null checks in Builder.build cannot be bypassed.
   */
  private DaggerDigListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any later factory receives it, because the
   * factories take the field's value at that moment; moving, say, authRepositoryProvider below
   * userInfoRepositoryMembersInjector would hand that injector a null provider.
   */
  private void initialize(final Builder builder) {

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          // Copies the builder's AppComponent reference when the Factory is created, so
          // reassigning the Builder field afterwards does not change what this provider uses.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // A null from the AppComponent is turned into a NullPointerException carrying this
            // message, at the moment get is called rather than at build time.
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Not wrapped in DoubleCheck, so any reuse of a BaseDynamicRepository depends on the factory
    // itself and not on this component.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // Same pattern as the service manager Factory, delegating to the AppComponent's Application
    // method on each get.
    this.applicationProvider =
        new Factory<Application>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The noOp injector means no field injection runs on the DAO; the Application provider is its
    // only dependency. Every DAO provider below follows this same pattern.
    this.followFansBeanGreenDaoImplProvider =
        FollowFansBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<FollowFansBeanGreenDaoImpl>noOp(), applicationProvider);

    this.dynamicDetailBeanGreenDaoImplProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicDetailBeanGreenDaoImpl>noOp(), applicationProvider);

    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), applicationProvider);

    this.topDynamicBeanGreenDaoImplProvider =
        TopDynamicBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<TopDynamicBeanGreenDaoImpl>noOp(), applicationProvider);

    this.dynamicToolBeanGreenDaoImplProvider =
        DynamicToolBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicToolBeanGreenDaoImpl>noOp(), applicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), applicationProvider);

    this.hotExcluedIdGreenDaoImplProvider =
        HotExcluedIdGreenDaoImpl_Factory.create(
            MembersInjectors.<HotExcluedIdGreenDaoImpl>noOp(), applicationProvider);

    this.feedTypeGreenDaoImplProvider =
        FeedTypeGreenDaoImpl_Factory.create(
            MembersInjectors.<FeedTypeGreenDaoImpl>noOp(), applicationProvider);

    this.digedBeanGreenDaoImplProvider =
        DigedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DigedBeanGreenDaoImpl>noOp(), applicationProvider);

    this.commentedBeanGreenDaoImplProvider =
        CommentedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<CommentedBeanGreenDaoImpl>noOp(), applicationProvider);

    this.systemConversationBeanGreenDaoImplProvider =
        SystemConversationBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<SystemConversationBeanGreenDaoImpl>noOp(), applicationProvider);

    this.rechargeSuccessBeanGreenDaoImplProvider =
        RechargeSuccessBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<RechargeSuccessBeanGreenDaoImpl>noOp(), applicationProvider);

    this.circleListBeanGreenDaoImplProvider =
        CircleListBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<CircleListBeanGreenDaoImpl>noOp(), applicationProvider);

    this.userTagBeanGreenDaoImplProvider =
        UserTagBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<UserTagBeanGreenDaoImpl>noOp(), applicationProvider);

    this.requestFriendGreenDaoImplProvider =
        RequestFriendGreenDaoImpl_Factory.create(
            MembersInjectors.<RequestFriendGreenDaoImpl>noOp(), applicationProvider);

    // Takes the Application provider followed by fourteen DAO providers; the argument order must
    // match the parameter order of AuthRepository_MembersInjector.create, since all are Provider
    // types and a swap would not be caught by the type checker when the element types happen to
    // align.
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

    // Combines the members injector with the service manager, so building an AuthRepository draws
    // on all fifteen providers passed above plus the service manager.
    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);

    // Needs authRepositoryProvider, which is why it comes after that assignment; each
    // UserInfoRepository therefore pulls in the whole AuthRepository chain.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            authRepositoryProvider, serviceManagerProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider);

    // Gathers the five dependencies injected into DigListPresenter fields after construction; the
    // view is supplied separately through the constructor factory below.
    this.digListPresenterMembersInjector =
        DigListPresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            followFansBeanGreenDaoImplProvider,
            dynamicDetailBeanGreenDaoImplProvider,
            userInfoRepositoryProvider);

    // Reads builder.module, which build has already checked for null, so the module's view
    // provision method is the source of the presenter's view.
    this.provideDigListContractViewProvider =
        DigListPresenterModule_ProvideDigListContractViewFactory.create(builder.module);

    // DoubleCheck caches the first presenter created and returns it on every later get, using
    // locking so concurrent callers still see one instance.
    this.digListPresenterProvider =
        DoubleCheck.provider(
            DigListPresenter_Factory.create(
                digListPresenterMembersInjector, provideDigListContractViewProvider));

    // The activity injector receives the cached presenter provider, so injecting several
    // activities through this component gives them the same presenter.
    this.digListActivityMembersInjector =
        DigListActivity_MembersInjector.create(digListPresenterProvider);
  }

  /**
   * Fills the activity's injectable members; calling it before the component is built is
   * impossible because construction runs initialize first.
   */
  @Override
  public void inject(DigListActivity activity) {
    digListActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Mutable holder for the two required inputs; the same Builder can be reused, and each build
   * call creates a new component with its own presenter cache.
   */
  public static final class Builder {
    public DigListPresenterModule module;

    public AppComponent appComponent;

    /**
     * Private, so builder() is the only entry point.
     */
    private Builder() {}

    /**
     * Checks both inputs in a fixed order, module first, so when neither is set the exception
     * names DigListPresenterModule.
     */
    public DigListPresenterComponent build() {
      // An unset module fails here with IllegalStateException instead of later inside the view
      // provider factory.
      if (module == null) {
        throw new IllegalStateException(
            DigListPresenterModule.class.getCanonicalName() + " must be set");
      }
      // An unset AppComponent fails here; without this check the service manager and Application
      // factories would hold null and fail only on first get.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDigListPresenterComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException; calling it again replaces the earlier
     * module.
     */
    public Builder digListPresenterModule(DigListPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null rejection as the module setter; returns this so calls can be chained before build.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
