/*
 * Assembles the objects for the set-password screen and injects its presenter into the activity.
 * The Builder needs both a presenter module and an app component before build(). initialize then
 * takes the application and service manager from the app component, builds the two repositories
 * from the service manager, and makes the presenter from the module's view plus field injection of
 * the application and repositories. Each provider is passed ones assigned before it, so reordering
 * the steps in initialize would hand a null provider to a later factory.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.PasswordRepository;
import com.evratix.thinksnsplus.data.source.repository.PasswordRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSetPasswordComponent implements SetPasswordComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<PasswordRepository> passwordRepositoryProvider;

  public MembersInjector<SetPasswordPresenter> setPasswordPresenterMembersInjector;

  public Provider<SetPasswordContract.View> viewProvider;

  public Provider<SetPasswordPresenter> presenterProvider;

  public MembersInjector<SetPasswordActivity> activityMembersInjector;

  private DaggerSetPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The app component is captured once, but get() asks it on every call; a null result throws
    // NullPointerException at injection time, not at build().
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

    // Both repositories are built on the same serviceManagerProvider, so each one reaches the app
    // component's service manager.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // A no-op members injector means only the constructor argument, the service manager, is
    // supplied to PasswordRepository.
    this.passwordRepositoryProvider =
        PasswordRepository_Factory.create(
            MembersInjectors.noOp(), serviceManagerProvider);

    this.setPasswordPresenterMembersInjector =
        SetPasswordPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, passwordRepositoryProvider);

    // The view comes from the module given to the builder, so the presenter talks to whatever view
    // that module was built with.
    this.viewProvider =
        SetPasswordPresenterModule_ProvideSetPasswordContractViewFactory.create(
            builder.presenterModule);

    this.presenterProvider =
        SetPasswordPresenter_Factory.create(setPasswordPresenterMembersInjector, viewProvider);

    this.activityMembersInjector =
        SetPasswordActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Injection goes through activityMembersInjector, which builds the presenter via
   * presenterProvider and sets it on the activity.
   */
  @Override
  public void inject(SetPasswordActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public SetPasswordPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    public SetPasswordComponent build() {
      // Both checks run before construction, so a half-configured builder fails with
      // IllegalStateException naming the missing type; the setters already reject null arguments.
      if (presenterModule == null) {
        throw new IllegalStateException(SetPasswordPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSetPasswordComponent(this);
    }

    public Builder setPresenterModule(SetPasswordPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
