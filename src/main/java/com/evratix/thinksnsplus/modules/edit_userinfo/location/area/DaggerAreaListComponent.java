/*
 * Wires the area list object graph. The builder collects a module and an app-level component, and
 * build refuses to go on unless both are set. initialize then chains providers, each fed the ones
 * before it. The application and service manager come from the app component through anonymous
 * factories that reject null. From these the repository and location dao are made, the presenter
 * injector combines them, and the presenter factory pairs that injector with the module's view.
 * inject runs the activity injector at the end of the chain, and since the presenter factory shown
 * here does not cache, each injection builds a new presenter.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.location.area;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.LocationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.LocationBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAreaListComponent implements AreaListComponent {
  public MembersInjector<AreaListActivity> activityMembersInjector;

  public Provider<BaseDynamicRepository> repositoryProvider;

  public Provider<AreaListPresenter> presenterProvider;

  public Provider<AreaListContract.View> viewProvider;

  public MembersInjector<AreaListPresenter> presenterMembersInjector;

  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<LocationBeanGreenDaoImpl> locationDaoProvider;

  private DaggerAreaListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The component reference is copied into the factory when it is built, so a later change to
    // the builder's public field does not reach this provider.
    this.applicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // serviceManagerProvider must already be assigned here; create keeps the reference it is
    // given, so a field still null at this point would be stored as null.
    this.repositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // The no-op injector means the location dao gets no field injection beyond its constructor
    // argument.
    this.locationDaoProvider =
        LocationBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.presenterMembersInjector =
        AreaListPresenter_MembersInjector.create(
            applicationProvider, repositoryProvider, locationDaoProvider);

    this.viewProvider = AreaListModule_ProvideAreaListContractViewFactory.create(builder.areaListModule);

    // The order of assignments matters: the view and presenter injector providers must exist
    // before this call, and presenterProvider before the activity injector that follows.
    this.presenterProvider = AreaListPresenter_Factory.create(presenterMembersInjector, viewProvider);

    this.activityMembersInjector = AreaListActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AreaListActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public AreaListModule areaListModule;

    public AppComponent appComponent;

    private Builder() {}

    public AreaListComponent build() {
      // Missing parts are reported here by class name, rather than surfacing later as a
      // NullPointerException inside a provider's get.
      if (areaListModule == null) {
        throw new IllegalStateException(AreaListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAreaListComponent(this);
    }

    public Builder areaListModule(AreaListModule areaListModule) {
      // A null argument is rejected at once, so only a module that was never set reaches the check
      // in build.
      this.areaListModule = Preconditions.checkNotNull(areaListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
