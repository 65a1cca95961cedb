/*
 * Builds the object graph for the register screen and injects a RegisterPresenter into a
 * RegisterActivity. The Builder collects a RegisterPresenterModule and an AppComponent. build()
 * refuses to continue if either is missing, and the constructor then wires every provider once in
 * initialize. Application and ServiceManager come from the AppComponent, and the ServiceManager
 * feeds a BaseDynamicRepository. Those two feed the presenter's members injector, while the module
 * supplies the view. The presenter factory joins view and injector, and inject pulls a presenter
 * from that factory into the activity.
 */
package com.evratix.thinksnsplus.modules.newlogin.register;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerRegisterComponent implements RegisterComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<RegisterPresenter> presenterMembersInjector;

  public Provider<RegisterContract.View> provideRegisterContractViewProvider;

  public Provider<RegisterPresenter> presenterProvider;

  public MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // The AppComponent is captured from the Builder when initialize runs, so changing the
          // Builder after build() does not affect this component.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // get() asks the AppComponent on every call instead of caching, and a null result
            // fails here with this message rather than further down the graph.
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

    // Assignment order matters: each create call receives a field assigned above it, so moving a
    // line up would hand a still-null field to the factory.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.presenterMembersInjector =
        RegisterPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider);

    this.provideRegisterContractViewProvider =
        RegisterPresenterModule_ProvideRegisterContractViewFactory.create(builder.presenterModule);

    // This factory is not wrapped in any cache, so each get() builds a new RegisterPresenter with
    // a new view from the module and freshly injected fields.
    this.presenterProvider =
        RegisterPresenter_Factory.create(
            presenterMembersInjector, provideRegisterContractViewProvider);

    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {
    // A null activity is rejected inside the activity injector with a NullPointerException.
    registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public RegisterPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    public RegisterComponent build() {
      // The module is checked first, so when neither value was set the error names
      // RegisterPresenterModule.
      if (presenterModule == null) {
        throw new IllegalStateException(
            RegisterPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder setPresenterModule(RegisterPresenterModule presenterModule) {
      // Setters reject null at once, so build() only sees null when a setter was never called.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
