/*
 * Wires the dependencies of the account-completion screen into a CompleteAccountActivity. A caller
 * sets a CompleteAccountPresenterModule and an AppComponent on the Builder, and build() runs
 * initialize(), which links providers in dependency order: the Application and ServiceManager come
 * from the AppComponent, the local bean stores from the Application, AuthRepository from the
 * stores, UserInfoRepository from AuthRepository, and the presenter from the repositories plus the
 * module's view. inject() hands the activity to the members injector at the end of that chain. The
 * presenter provider is memoized, so it returns one presenter for the lifetime of a component
 * instance.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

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
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider or members injector per node of the graph. The only cache is in
 * completeAccountPresenterProvider, so the presenter's scope is this component instance, and a
 * component built from a second Builder gets its own presenter.
 */
@SuppressWarnings("unchecked")
public final class DaggerCompleteAccountComponent implements CompleteAccountComponent {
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

  /**
   * Sets the injected fields of an AuthRepository; it carries the Application and all 14 store
   * providers.
   */
  public MembersInjector<AuthRepository> authRepositoryMembersInjector;

  public Provider<AuthRepository> authRepositoryProvider;

  public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  public Provider<UserInfoRepository> userInfoRepositoryProvider;

  public MembersInjector<CompleteAccountPresenter> completeAccountPresenterMembersInjector;

  /**
   * Delegates to the CompleteAccountPresenterModule held by the Builder whenever it is asked for
   * the view.
   */
  public Provider<CompleteAccountContract.View> provideCompleteAccountContractViewProvider;

  /**
   * Wrapped in DoubleCheck, so only its first get() constructs a presenter.
   */
  public Provider<CompleteAccountPresenter> completeAccountPresenterProvider;

  public MembersInjector<CompleteAccountActivity> completeAccountActivityMembersInjector;

  /**
   * Private, so the only way here is Builder.build(), which has already rejected a missing module
   * or AppComponent; initialize() can therefore read both from the Builder without null checks.
   */
  private DaggerCompleteAccountComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new Builder with both inputs unset; build() throws until both setters have been
   * called.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the fields in dependency order. Each create call receives the current value of the
   * fields passed to it, so a provider must be assigned above every line that uses it: moving the
   * authRepositoryProvider assignment below the userInfoRepositoryMembersInjector assignment would
   * hand that injector null for its AuthRepository provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.application =
        new Factory<Application>() {
          // Copies builder.appComponent when the factory is created, so setting the Builder's
          // public field afterwards does not reach this factory.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Calls the AppComponent on every get() with no caching here; a null result throws
            // NullPointerException with this message rather than flowing into the stores.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            // Same pattern as the Application provider: each get() asks the AppComponent again,
            // and a null ServiceManager throws NullPointerException.
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Needs only ServiceManager, so it can be wired as soon as serviceManagerProvider exists; in
    // this file only the presenter injector uses it.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // Each store factory receives a no-op members injector, so nothing is injected into a store
    // after construction and the Application provider is its only wired input; the thirteen store
    // assignments below follow the same pattern.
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

    // Must be assigned after all 14 store providers and before authRepositoryProvider, which takes
    // it as an argument.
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

    // Combines the members injector above with ServiceManager; both the UserInfoRepository
    // injector and the presenter injector take this provider, so it must stay above them.
    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);

    // Through this injector UserInfoRepository depends on AuthRepository, so the
    // UserInfoRepository provider depends transitively on every store provider above.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            authRepositoryProvider, serviceManagerProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider);

    // The presenter's members come from five providers: the Application, the dynamic repository,
    // both repositories built above, and the user-info store, which is the same provider that
    // AuthRepository's injector receives.
    this.completeAccountPresenterMembersInjector =
        CompleteAccountPresenter_MembersInjector.create(
            application,
            baseDynamicRepositoryProvider,
            userInfoRepositoryProvider,
            authRepositoryProvider,
            userInfoBeanGreenDaoImplProvider);

    // Reads the module from the Builder at wiring time; build() has already ensured it is not
    // null.
    this.provideCompleteAccountContractViewProvider =
        CompleteAccountPresenterModule_ProvideCompleteAccountContractViewFactory.create(
            builder.completeAccountPresenterModule);

    // DoubleCheck.provider calls the factory on the first get() and caches the presenter it
    // returns; every later get() on this provider returns that same instance, also across threads.
    this.completeAccountPresenterProvider =
        DoubleCheck.provider(
            CompleteAccountPresenter_Factory.create(
                completeAccountPresenterMembersInjector, provideCompleteAccountContractViewProvider));

    // Receives the cached provider, so the activity injector gets presenters only from that single
    // instance.
    this.completeAccountActivityMembersInjector =
        CompleteAccountActivity_MembersInjector.create(completeAccountPresenterProvider);
  }

  /**
   * Entry point after build(): delegates the whole injection of the activity to the members
   * injector prepared in initialize().
   */
  @Override
  public void inject(CompleteAccountActivity completeAccountActivity) {
    completeAccountActivityMembersInjector.injectMembers(completeAccountActivity);
  }

  /**
   * Collects the two required inputs; the setters reject null arguments and build() rejects inputs
   * that were never set.
   */
  public static final class Builder {
    public CompleteAccountPresenterModule completeAccountPresenterModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module before the AppComponent, so when both are missing the
     * IllegalStateException names only CompleteAccountPresenterModule.
     */
    public CompleteAccountComponent build() {
      if (completeAccountPresenterModule == null) {
        throw new IllegalStateException(
            CompleteAccountPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompleteAccountComponent(this);
    }

    /**
     * Throws NullPointerException at once for a null module, so the failure surfaces at the call
     * site rather than in build(); returns this for chaining.
     */
    public Builder completeAccountPresenterModule(
        CompleteAccountPresenterModule completeAccountPresenterModule) {
      this.completeAccountPresenterModule =
          Preconditions.checkNotNull(completeAccountPresenterModule);
      return this;
    }

    /**
     * Same null rejection and chaining as the module setter.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
