/*
 * Builds and holds the Dagger object graph that supplies a PhoneBookActivity with its presenter. A
 * Builder collects the phone book module and the app-wide AppComponent, and build checks that both
 * are set. initialize then wires one provider per dependency, feeding earlier providers into the
 * factories of later ones: AppComponent adapters, then DAOs, then repositories, then the
 * presenter, and last the activity's members injector. inject runs that last injector, which pulls
 * the whole chain on demand.
 */
package com.evratix.thinksnsplus.modules.home.phonebook;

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

public final class DaggerPhoneBookComponent implements PhoneBookComponent {
  /**
   * Every provider and injector below is assigned once in initialize and only read afterwards;
   * they are public, but nothing in this class reassigns them.
   */
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanDaoProvider;

  public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanDaoProvider;

  public Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanDaoProvider;

  public Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanDaoProvider;

  public Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanDaoProvider;

  public Provider<HotExcluedIdGreenDaoImpl> hotExcludedIdDaoProvider;

  public Provider<FeedTypeGreenDaoImpl> feedTypeDaoProvider;

  public Provider<DigedBeanGreenDaoImpl> digedBeanDaoProvider;

  public Provider<CommentedBeanGreenDaoImpl> commentedBeanDaoProvider;

  public Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanDaoProvider;

  public Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanDaoProvider;

  public Provider<CircleListBeanGreenDaoImpl> circleListBeanDaoProvider;

  public Provider<UserTagBeanGreenDaoImpl> userTagBeanDaoProvider;

  public Provider<RequestFriendGreenDaoImpl> requestFriendDaoProvider;

  public MembersInjector<AuthRepository> authRepositoryMembersInjector;

  public Provider<AuthRepository> authRepositoryProvider;

  public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  public Provider<UserInfoRepository> userInfoRepositoryProvider;

  public MembersInjector<PhoneBookPresenter> phoneBookPresenterMembersInjector;

  public Provider<PhoneBookContract.View> phoneBookContractViewProvider;

  public Provider<PhoneBookPresenter> phoneBookPresenterProvider;

  public MembersInjector<PhoneBookActivity> phoneBookActivityMembersInjector;

  /**
   * Private, so a component can only come from Builder.build, which has already rejected a missing
   * module or AppComponent.
   */
  private DaggerPhoneBookComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order in this method matters, because Java passes each field's current value to create. A
   * provider must therefore be assigned before the line that hands it on. Moving, say, the
   * userInfoRepositoryMembersInjector line above the authRepositoryProvider line would pass null.
   */
  private void initialize(final Builder builder) {  
    this.applicationProvider = new Factory<Application>() {
      // The AppComponent is read from the builder once, when this adapter is created, and kept in
      // the adapter's own field; each get call then asks that AppComponent for the Application
      // again.
      public final AppComponent appComponent = Builder.getAppComponent(builder);

      @Override
      public Application get() {
        // A null from AppComponent becomes a NullPointerException with this message at get time,
        // not when the component is built.
        return Preconditions.checkNotNull(appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceManagerProvider = new Factory<ServiceManager>() {
      public final AppComponent appComponent = Builder.getAppComponent(builder);

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The dynamic repository needs only the service manager, so it can be created as soon as that
    // adapter exists.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // Each DAO factory gets a no-op members injector, so nothing is injected into a DAO beyond the
    // Application passed to its constructor.
    this.userInfoBeanDaoProvider = UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicDetailBeanDaoProvider = DynamicDetailBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.topDynamicBeanDaoProvider = TopDynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicToolBeanDaoProvider = DynamicToolBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicCommentBeanDaoProvider = DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.hotExcludedIdDaoProvider = HotExcluedIdGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.feedTypeDaoProvider = FeedTypeGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.digedBeanDaoProvider = DigedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.commentedBeanDaoProvider = CommentedBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.systemConversationBeanDaoProvider = SystemConversationBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.rechargeSuccessBeanDaoProvider = RechargeSuccessBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.circleListBeanDaoProvider = CircleListBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.userTagBeanDaoProvider = UserTagBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.requestFriendDaoProvider = RequestFriendGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // The auth repository's members injector takes 15 providers, the Application plus every DAO
    // above, which is why all the DAO lines must run first. The factory on the next line then
    // combines this injector with the service manager.
    this.authRepositoryMembersInjector = AuthRepository_MembersInjector.create(applicationProvider, userInfoBeanDaoProvider, dynamicDetailBeanDaoProvider, topDynamicBeanDaoProvider, dynamicToolBeanDaoProvider, dynamicCommentBeanDaoProvider, hotExcludedIdDaoProvider, feedTypeDaoProvider, digedBeanDaoProvider, commentedBeanDaoProvider, systemConversationBeanDaoProvider, rechargeSuccessBeanDaoProvider, circleListBeanDaoProvider, userTagBeanDaoProvider, requestFriendDaoProvider);

    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);

    // The user repository depends on the finished authRepositoryProvider, so it is wired after it.
    this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(authRepositoryProvider);

    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    // Providers are passed as Application, dynamic repository, user repository and user DAO,
    // matching the parameter order of PhoneBookPresenter_MembersInjector.
    this.phoneBookPresenterMembersInjector = PhoneBookPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider, userInfoRepositoryProvider, userInfoBeanDaoProvider);

    // The contract view comes from the module kept on the builder; this factory calls the module's
    // provideView on every get.
    this.phoneBookContractViewProvider = PhoneBookModule_ProvidePhoneBookContractViewFactory.create(Builder.getPhoneBookModule(builder));

    // Nothing here caches the presenter: PhoneBookPresenter_Factory builds a new one on each get
    // and then injects its members.
    this.phoneBookPresenterProvider = PhoneBookPresenter_Factory.create(phoneBookPresenterMembersInjector, phoneBookContractViewProvider);

    this.phoneBookActivityMembersInjector = PhoneBookActivity_MembersInjector.create(phoneBookPresenterProvider);
  }

  /**
   * The activity receives a presenter built through the full provider chain at the moment this
   * runs, not when the component was built.
   */
  @Override
  public void inject(PhoneBookActivity MINE) {  
    phoneBookActivityMembersInjector.injectMembers(MINE);
  }

  /**
   * Collects the two required inputs; both setters reject null immediately and return the builder
   * for chaining.
   */
  public static final class Builder {
    public PhoneBookModule phoneBookModule;

    public AppComponent appComponent;

    private Builder() {  
    }

    /**
     * The module is checked first, so when both inputs are missing the error names
     * PhoneBookModule. A builder that only had setAppComponent called fails here, not later at
     * injection.
     */
    public PhoneBookComponent build() {  
      if (phoneBookModule == null) {
        throw new IllegalStateException(PhoneBookModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhoneBookComponent(this);
    }

    public Builder setPhoneBookModule(PhoneBookModule phoneBookModule) {  
      this.phoneBookModule = Preconditions.checkNotNull(phoneBookModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Static accessors that let initialize and its anonymous adapters read the builder's fields.
     */
    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    public static PhoneBookModule getPhoneBookModule(Builder builder) {
      return builder.phoneBookModule;
    }
  }
}
