/*
 * Builds the object graph for the personal gallery screen and injects it into a
 * PersonalGalleryActivity. A Builder collects a PersonalGalleryPresenterModule and an
 * AppComponent, and build() fails unless both are set. initialize() chains providers once. The
 * Application and ServiceManager come from the AppComponent, a BaseDynamicRepository is built on
 * ServiceManager, and three local DAO wrappers are built on Application. The presenter gets only
 * the module's view through its constructor; everything else reaches it through its members
 * injector. inject() passes the activity to a members injector that draws a presenter from this
 * chain at injection time.
 */
package com.evratix.thinksnsplus.modules.personal.gallery;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields are assigned once in initialize() in dependency order and are read afterwards only
 * through inject().
 */
public final class DaggerPersonalGalleryComponent implements PersonalGalleryComponent {
  public Provider<Application> application;

  public Provider<ServiceManager> serviceManager;

  public Provider<BaseDynamicRepository> baseDynamicRepository;

  public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImpl;

  public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImpl;

  public Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImpl;

  public MembersInjector<PersonalGalleryPresenter> presenterMembersInjector;

  public Provider<PersonalGalleryContract.View> contractView;

  public Provider<PersonalGalleryPresenter> presenterProvider;

  public MembersInjector<PersonalGalleryActivity> activityMembersInjector;

  /**
   * Reachable only from Builder.build(), which has already checked both required parts for null.
   */
  private DaggerPersonalGalleryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures builder.appComponent once; each get() calls the AppComponent again and throws
    // NullPointerException if it returns null.
    this.application =
        new Factory<Application>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Same pattern for ServiceManager; this provider is shared by the repository factory below.
    this.serviceManager =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The only consumer of serviceManager on this screen; the three DAOs below depend on
    // application instead.
    this.baseDynamicRepository = BaseDynamicRepository_Factory.create(serviceManager);

    // Each of the three DAO factories gets a no-op members injector and the shared application
    // provider.
    this.userInfoBeanGreenDaoImpl =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), application);

    this.dynamicDetailBeanGreenDaoImpl =
        DynamicDetailBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicDetailBeanGreenDaoImpl>noOp(), application);

    this.dynamicCommentBeanGreenDaoImpl =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), application);

    // Gathers the five field-level dependencies in the exact argument order that
    // PersonalGalleryPresenter_MembersInjector.create expects. Swapping the two DynamicDetail and
    // DynamicComment arguments would not compile, because their provider types differ.
    this.presenterMembersInjector =
        PersonalGalleryPresenter_MembersInjector.create(
            application,
            baseDynamicRepository,
            userInfoBeanGreenDaoImpl,
            dynamicDetailBeanGreenDaoImpl,
            dynamicCommentBeanGreenDaoImpl);

    // builder.module is non-null here because build() checks it before calling the constructor.
    this.contractView =
        PersonalGalleryPresenterModule_ProvidePersonalGalleryContractViewFactory.create(
            builder.module);

    // Unlike the home page component, the presenter takes only the view as a constructor argument;
    // the DAOs arrive through presenterMembersInjector.
    this.presenterProvider =
        PersonalGalleryPresenter_Factory.create(presenterMembersInjector, contractView);

    this.activityMembersInjector =
        PersonalGalleryActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(PersonalGalleryActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * The setters reject null with Preconditions.checkNotNull, but direct field writes bypass that.
   * build() reports the module first if both are missing.
   */
  public static final class Builder {
    public PersonalGalleryPresenterModule module;

    public AppComponent appComponent;

    private Builder() {}

    public PersonalGalleryComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            PersonalGalleryPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalGalleryComponent(this);
    }

    public Builder setModule(PersonalGalleryPresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
