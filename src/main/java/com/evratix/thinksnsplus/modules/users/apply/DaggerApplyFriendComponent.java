/*
 * Wires the dependencies of the friend-application screen into an ApplyFriendActivity. A caller
 * sets an ApplyFriendModule and an AppComponent on the Builder, and build() runs initialize(),
 * which links providers from the AppComponent's Application and ServiceManager through the local
 * bean stores, AuthRepository and UserInfoRepository, up to the presenter. The presenter draws
 * only on the Application, the dynamic repository, UserInfoRepository and the module's view, but
 * UserInfoRepository's injector takes AuthRepository, which takes every store. No provider is
 * cached here, so each get() on the presenter provider builds a new presenter and asks the module
 * for its view again.
 */
package com.evratix.thinksnsplus.modules.users.apply;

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

/**
 * Holds one provider or members injector per node of the graph; the stores and repositories are
 * wired as in the account-completion component, but the presenter injector takes three providers
 * instead of five and nothing is wrapped in DoubleCheck.
 */
@SuppressWarnings("unchecked")
public final class DaggerApplyFriendComponent implements ApplyFriendComponent {
  /**
   * Backed by the AppComponent; it feeds every store factory, the AuthRepository injector and the
   * presenter injector.
   */
  public Provider<Application> application;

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

  public Provider<RequestFriendGreenDaoImpl> requestFriendGreenDaoImplProvider;

  public MembersInjector<AuthRepository> authRepositoryMembersInjector;

  public Provider<AuthRepository> authRepositoryProvider;

  public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  public Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Sets the presenter's Application, dynamic repository and UserInfoRepository; it takes neither
   * AuthRepository nor any store directly.
   */
  public MembersInjector<ApplyFriendPresenter> applyFriendPresenterMembersInjector;

  /**
   * Delegates to the ApplyFriendModule held by the Builder.
   */
  public Provider<ApplyFriendContract.View> provideApplyFriendContractViewProvider;

  /**
   * Not cached: each get() constructs and injects a new presenter.
   */
  public Provider<ApplyFriendPresenter> applyFriendPresenterProvider;

  public MembersInjector<ApplyFriendActivity> applyFriendActivityMembersInjector;

  /**
   * Private; reached only through Builder.build(), which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerApplyFriendComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder with both inputs unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order, because each create call receives the current value of its
   * arguments: applyFriendPresenterMembersInjector needs userInfoRepositoryProvider, which needs
   * userInfoRepositoryMembersInjector, which needs authRepositoryProvider, so reversing any of
   * these steps would pass null into the next one.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.application =
        new Factory<Application>() {
          // Copies builder.appComponent once at wiring time; later writes to the Builder's public
          // field do not affect this factory.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Asks the AppComponent on every get() and throws NullPointerException with this
            // message if it returns a null Application.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // Same pattern for ServiceManager: no caching here, and a null return throws
            // NullPointerException.
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Wired early because it needs only ServiceManager; in this file only the presenter injector
    // uses it.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // Each store factory gets a no-op members injector, so nothing more is injected into a store
    // after construction and the Application provider is its only wired input; the thirteen
    // assignments below repeat this pattern.
    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), application);

    this.dynamicDetailBeanGreenDaoImplProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicDetailBeanGreenDaoImpl>noOp(), application);

    this.topDynamicBeanGreenDaoImplProvider =
        TopDynamicBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<TopDynamicBeanGreenDaoImpl>noOp(), application);

    this.dynamicToolBeanGreenDaoImplProvider =
        DynamicToolBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicToolBeanGreenDaoImpl>noOp(), application);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), application);

    this.hotExcluedIdGreenDaoImplProvider =
        HotExcluedIdGreenDaoImpl_Factory.create(
            MembersInjectors.<HotExcluedIdGreenDaoImpl>noOp(), application);

    this.feedTypeGreenDaoImplProvider =
        FeedTypeGreenDaoImpl_Factory.create(
            MembersInjectors.<FeedTypeGreenDaoImpl>noOp(), application);

    this.digedBeanGreenDaoImplProvider =
        DigedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DigedBeanGreenDaoImpl>noOp(), application);

    this.commentedBeanGreenDaoImplProvider =
        CommentedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<CommentedBeanGreenDaoImpl>noOp(), application);

    this.systemConversationBeanGreenDaoImplProvider =
        SystemConversationBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<SystemConversationBeanGreenDaoImpl>noOp(), application);

    this.rechargeSuccessBeanGreenDaoImplProvider =
        RechargeSuccessBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<RechargeSuccessBeanGreenDaoImpl>noOp(), application);

    this.circleListBeanGreenDaoImplProvider =
        CircleListBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<CircleListBeanGreenDaoImpl>noOp(), application);

    this.userTagBeanGreenDaoImplProvider =
        UserTagBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<UserTagBeanGreenDaoImpl>noOp(), application);

    this.requestFriendGreenDaoImplProvider =
        RequestFriendGreenDaoImpl_Factory.create(
            MembersInjectors.<RequestFriendGreenDaoImpl>noOp(), application);

    // The Application plus all 14 store providers go into AuthRepository's injector, so every
    // store must be assigned above this line.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            application,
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

    // Combines that injector with ServiceManager; in this file only the UserInfoRepository
    // injector uses this provider, since the presenter injector does not take AuthRepository.
    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);

    // Through this injector UserInfoRepository depends on AuthRepository, which is how the
    // presenter ends up depending transitively on every store.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            authRepositoryProvider, serviceManagerProvider);

    // Pairs the injector with ServiceManager; the presenter injector is its only consumer here.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider);

    // Holds the three providers whose values injectMembers assigns to each new presenter.
    this.applyFriendPresenterMembersInjector =
        ApplyFriendPresenter_MembersInjector.create(
            application, baseDynamicRepositoryProvider, userInfoRepositoryProvider);

    // Reads builder.module at wiring time; build() has already ensured it is not null, and the
    // factory still calls provideView() on every get().
    this.provideApplyFriendContractViewProvider =
        ApplyFriendModule_ProvideApplyFriendContractViewFactory.create(builder.module);

    // Plain factory without DoubleCheck: every get() calls the view provider, constructs a
    // presenter and runs the injector on it, so two calls yield two presenters.
    this.applyFriendPresenterProvider =
        ApplyFriendPresenter_Factory.create(
            applyFriendPresenterMembersInjector, provideApplyFriendContractViewProvider);

    // The activity injector receives the uncached presenter provider directly.
    this.applyFriendActivityMembersInjector =
        ApplyFriendActivity_MembersInjector.create(applyFriendPresenterProvider);
  }

  /**
   * Entry point after build(): the whole injection is delegated to the injector prepared in
   * initialize(), whose injectMembers rejects a null activity with NullPointerException.
   */
  @Override
  public void inject(ApplyFriendActivity applyFriendActivity) {
    applyFriendActivityMembersInjector.injectMembers(applyFriendActivity);
  }

  /**
   * Collects the two required inputs; setters reject null arguments and build() rejects inputs
   * never set.
   */
  public static final class Builder {
    public ApplyFriendModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, so when both inputs are missing the IllegalStateException names
     * only ApplyFriendModule.
     */
    public ApplyFriendComponent build() {
      if (module == null) {
        throw new IllegalStateException(ApplyFriendModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplyFriendComponent(this);
    }

    /**
     * Throws NullPointerException at once for a null module and returns this for chaining.
     */
    public Builder module(ApplyFriendModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Same null rejection and chaining for the AppComponent.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
