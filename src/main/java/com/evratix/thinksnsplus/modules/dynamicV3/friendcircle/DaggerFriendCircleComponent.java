/*
 * Builds the friend-circle dependency graph with Dagger and injects it into a
 * FriendCircleActivity. The Builder collects an AppComponent and a FriendCirclePresenterModule.
 * The constructor then wires one provider per dependency in initialize. The application and
 * ServiceManager come from the AppComponent, the repositories and DAOs are built from them, and
 * the view comes from the module. inject hands the activity to a members injector that depends on
 * the presenter provider. No provider here is wrapped for caching, so nothing in this component
 * holds one shared instance.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.friendcircle;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;
import com.evratix.thinksnsplus.modules.dynamic.friendcircle.FriendCircleActivity;
import com.evratix.thinksnsplus.modules.dynamic.friendcircle.FriendCircleActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFriendCircleComponent implements FriendCircleComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<UpLoadRepository> upLoadRepositoryProvider;

  public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  public MembersInjector<FriendCirclePresenter> friendCirclePresenterMembersInjector;

  public Provider<FriendCircleContract.View> viewProvider;

  public Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider;

  public Provider<FriendCirclePresenter> friendCirclePresenterProvider;

  public MembersInjector<FriendCircleActivity> friendCircleActivityMembersInjector;

  /**
   * Reached only from Builder.build, after both inputs are checked non-null, so initialize can
   * read them without further checks.
   */
  private DaggerFriendCircleComponent(Builder builder) {  initialize(builder);  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters because each provider is passed to later factories at the moment it
   * is created. Moving a line above the provider it uses would hand that factory a null.
   */
  private void initialize(final Builder builder) {  
    // Reads appComponent once, when the anonymous factory is built. Every get() then delegates to
    // it and turns a null result into a NullPointerException carrying the message below.
    this.applicationProvider = new Factory<Application>(){
      public final AppComponent appComponent;
      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public Application get() {  
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // Same adapter pattern for ServiceManager, which both repository factories below take as
    // input.
    this.serviceManagerProvider = new Factory<ServiceManager>(){
      public final AppComponent appComponent;
      {
        this.appComponent = builder.appComponent;
      }

      @Override
      public ServiceManager get() {  
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    // With the noOp members injector the DAO gets no field injection; its only input is the
    // application passed to its factory.
    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(
          MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), applicationProvider);
    // Fills the presenter's fields after construction. The view and the send-dynamic DAO reach the
    // presenter through its constructor instead, via the factory below.
    this.friendCirclePresenterMembersInjector =
        FriendCirclePresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            upLoadRepositoryProvider,
            userInfoBeanGreenDaoImplProvider);
    // The view comes from the module passed to the Builder, so each presenter is bound to the view
    // that module returns.
    this.viewProvider =
        FriendCirclePresenterModule_ProvideFriendCircleContractNewViewFactory.create(
            builder.friendCirclePresenterModule);
    this.sendDynamicDataBeanProvider =
        SendDynamicDataBeanV2GreenDaoImpl_Factory.create(
          MembersInjectors.<SendDynamicDataBeanV2GreenDaoImpl>noOp(), applicationProvider);
    // The shown presenter factory calls the constructor on every get(), so each request yields a
    // new FriendCirclePresenter.
    this.friendCirclePresenterProvider =
        FriendCirclePresenter_Factory.create(
            friendCirclePresenterMembersInjector, viewProvider, sendDynamicDataBeanProvider);
    this.friendCircleActivityMembersInjector =
        FriendCircleActivity_MembersInjector.create(friendCirclePresenterProvider);
  }

  /**
   * All work is delegated to the activity members injector, which was created with the presenter
   * provider in initialize.
   */
  @Override
  public void inject(FriendCircleActivity friendCircleActivity) {  
    friendCircleActivityMembersInjector.injectMembers(friendCircleActivity);
  }

  public static final class Builder {
    public FriendCirclePresenterModule friendCirclePresenterModule;

    public AppComponent appComponent;

    private Builder() {  }

    /**
     * Throws IllegalStateException naming the missing input if either setter was never called; the
     * module is checked first.
     */
    public FriendCircleComponent build() {  
      if (friendCirclePresenterModule == null) {
        throw new IllegalStateException(
            FriendCirclePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFriendCircleComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so build only has to detect a setter that
     * was skipped.
     */
    public Builder friendCirclePresenterModule(
        FriendCirclePresenterModule friendCirclePresenterModule) {  
      this.friendCirclePresenterModule = Preconditions.checkNotNull(friendCirclePresenterModule);
      return this;
    }

    /**
     * Same null rule as the module setter, and it returns this so the calls chain.
     */
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
