/*
 * Builds the object graph for the dynamic-authority screen. A Builder collects a
 * DynamicAuthorityModule and an AppComponent, and build() checks that both are present. The
 * constructor then runs initialize once, which chains the providers together. The chain starts
 * from the AppComponent's Application and ServiceManager, passes through a BaseDynamicRepository
 * factory and a presenter members injector, and reaches a presenter factory that also takes the
 * view from the module. It ends in an activity injector, and inject hands each activity to that
 * last link.
 */
package com.evratix.thinksnsplus.modules.users.dynamic_auth;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDynamicAuthorityComponent implements DynamicAuthorityComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public MembersInjector<DynamicAuthorityPresenter> dynamicAuthorityPresenterMembersInjector;

  public Provider<DynamicAuthorityContract.View> provideDynamicAuthorityContractViewProvider;

  public Provider<DynamicAuthorityPresenter> dynamicAuthorityPresenterProvider;

  public MembersInjector<DynamicAuthorityActivity> dynamicAuthorityActivityMembersInjector;

  private DaggerDynamicAuthorityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() asks the AppComponent again for its Application. A null result throws
    // NullPointerException with this message, so a missing value shows up when something is
    // injected, not when the component is built.
    this.applicationProvider =
        new Factory<Application>() {
          // This is captured when initialize runs, so any later change to builder.appComponent
          // does not reach this provider.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters here: each create call receives a field's current value. Moving this line
    // above the serviceManagerProvider assignment would pass null into the repository factory.
    this.dynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.dynamicAuthorityPresenterMembersInjector =
        DynamicAuthorityPresenter_MembersInjector.create(
            applicationProvider, dynamicRepositoryProvider);

    // This reads builder.module, which build() has already checked is non-null.
    this.provideDynamicAuthorityContractViewProvider =
        DynamicAuthorityModule_ProvideDynamicAuthorityContractViewFactory.create(builder.module);

    // The presenter factory combines the view provider, used for the constructor, with the members
    // injector, used for the fields set afterward.
    this.dynamicAuthorityPresenterProvider =
        DynamicAuthorityPresenter_Factory.create(
            dynamicAuthorityPresenterMembersInjector, provideDynamicAuthorityContractViewProvider);

    this.dynamicAuthorityActivityMembersInjector =
        DynamicAuthorityActivity_MembersInjector.create(dynamicAuthorityPresenterProvider);
  }

  @Override
  public void inject(DynamicAuthorityActivity dynamicAuthorityActivity) {
    dynamicAuthorityActivityMembersInjector.injectMembers(dynamicAuthorityActivity);
  }

  public static final class Builder {
    public DynamicAuthorityModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * The checks sit here because a caller may skip a setter entirely. The setters only reject a
     * null argument, with NullPointerException.
     */
    public DynamicAuthorityComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            DynamicAuthorityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicAuthorityComponent(this);
    }

    public Builder setModule(DynamicAuthorityModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
