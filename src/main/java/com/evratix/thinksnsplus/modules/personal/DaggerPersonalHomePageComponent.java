/*
 * Builds the object graph for the personal home page screen and injects it into a
 * PersonalHomePageActivity. A Builder collects a PersonalHomePagePresenterModule and an
 * AppComponent, and build() refuses to continue unless both are set. The constructor then runs
 * initialize() once, which chains providers. The Application and ServiceManager come from the
 * AppComponent, and the repositories and local DAO wrappers are built on top of them. A presenter
 * provider combines those pieces with the view from the module. inject() passes the activity to a
 * members injector that asks that presenter provider for its presenter, so the whole chain is
 * evaluated at injection time, not at build time.
 */
package com.evratix.thinksnsplus.modules.personal;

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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider or members injector per dependency, all assigned in initialize() and read
 * afterwards only through inject().
 */
public final class DaggerPersonalHomePageComponent implements PersonalHomePageComponent {
  public Provider<Application> application;

  public Provider<ServiceManager> serviceManager;

  public Provider<BaseDynamicRepository> baseDynamicRepository;

  public Provider<UpLoadRepository> upLoadRepository;

  public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImpl;

  public MembersInjector<PersonalHomePagePresenter> presenterMembersInjector;

  public Provider<PersonalHomePageContract.View> contractView;

  public Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2GreenDaoImpl;

  public Provider<PersonalHomePagePresenter> presenterProvider;

  public MembersInjector<PersonalHomePageActivity> activityMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), which guarantees module and
   * appComponent are non-null before initialize() reads them.
   */
  private DaggerPersonalHomePageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory captures the current value of the fields passed to it,
   * so a provider must be assigned before any line that uses it, or the later factory would hold
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures builder.appComponent once; every get() asks the AppComponent again and throws
    // NullPointerException with this message if it returns null.
    this.application =
        new Factory<Application>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // Both repository providers share the single serviceManager provider above, so they reach the
    // AppComponent only when their own get() runs.
    this.baseDynamicRepository = BaseDynamicRepository_Factory.create(serviceManager);

    this.upLoadRepository = UpLoadRepository_Factory.create(serviceManager);

    // Uses a no-op members injector, so the DAO receives only what its factory passes from the
    // application provider.
    this.userInfoBeanGreenDaoImpl =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), application);

    // Bundles the four field-level dependencies that PersonalHomePagePresenter_MembersInjector
    // writes into the presenter after it is constructed.
    this.presenterMembersInjector =
        PersonalHomePagePresenter_MembersInjector.create(
            application, baseDynamicRepository, upLoadRepository, userInfoBeanGreenDaoImpl);

    // Reads builder.module here; build() has already rejected a null module, so the view factory
    // never holds null.
    this.contractView =
        PersonalHomePagePresenterModule_ProvidePersonalHomePageContractViewFactory.create(
            builder.module);

    this.sendDynamicDataBeanV2GreenDaoImpl =
        SendDynamicDataBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.<SendDynamicDataBeanV2GreenDaoImpl>noOp(), application);

    // Supplies the view and the SendDynamicDataBeanV2 DAO as constructor arguments, and the
    // members injector above as the post-construction step.
    this.presenterProvider =
        PersonalHomePagePresenter_Factory.create(
            presenterMembersInjector, contractView, sendDynamicDataBeanV2GreenDaoImpl);

    this.activityMembersInjector =
        PersonalHomePageActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(PersonalHomePageActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  /**
   * Public fields allow direct assignment, but only the setters reject null. build() checks module
   * before appComponent, so if both are missing, the exception names the module.
   */
  public static final class Builder {
    public PersonalHomePagePresenterModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Returns the interface type; the IllegalStateException message is the canonical class name of
     * whichever required part is still null.
     */
    public PersonalHomePageComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            PersonalHomePagePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPersonalHomePageComponent(this);
    }

    public Builder setModule(PersonalHomePagePresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
