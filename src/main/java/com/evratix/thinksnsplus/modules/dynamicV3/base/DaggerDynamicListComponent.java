/*
 * Wires together the objects that give a DynamicListFragment its presenter. The Builder needs both
 * a DynamicListPresenterModule and an AppComponent; build then runs initialize, which chains
 * providers. The application and ServiceManager come from the AppComponent, and the repositories
 * and the draft DAO are built from them. The presenter factory combines the module's view, the DAO
 * and a members injector. inject passes a fragment to the fragment injector, which takes the
 * presenter from that chain.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.base;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDynamicListComponent implements DynamicListComponent {
  public Provider<Application> applicationProvider;
  public Provider<ServiceManager> serviceManagerProvider;
  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  public Provider<UpLoadRepository> upLoadRepositoryProvider;
  public MembersInjector<DynamicListPresenter> dynamicListPresenterMembersInjector;
  public Provider<BaseDynamicListContract.View<?>> dynamicListContractViewProvider;
  public Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider;
  public Provider<DynamicListPresenter> dynamicListPresenterProvider;
  public MembersInjector<DynamicListFragment> dynamicListFragmentMembersInjector;

  private DaggerDynamicListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order because each factory captures the fields set before
   * it. Moving a line earlier would hand a null provider to its factory.
   */
  private void initialize(final Builder builder) {

    // Reads the application from the AppComponent on every get and throws if it comes back null.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both repository providers take only the ServiceManager provider and, unlike the presenter
    // provider, are not wrapped in DoubleCheck here.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    
    this.dynamicListPresenterMembersInjector =
        DynamicListPresenter_MembersInjector.create(
            applicationProvider, baseDynamicRepositoryProvider, upLoadRepositoryProvider);

    this.dynamicListContractViewProvider =
        DynamicListPresenterModule_ProvideDynamicListContractViewFactory
            .create(builder.dynamicListPresenterModule);

    // noOp means no fields are injected into the DAO after construction; it receives only the
    // application provider.
    this.sendDynamicDataBeanProvider =
        SendDynamicDataBeanV2GreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // DoubleCheck keeps the first presenter built, so every fragment injected through one
    // component instance gets the same DynamicListPresenter.
    this.dynamicListPresenterProvider =
        DoubleCheck.provider(
            com.evratix.thinksnsplus.modules.dynamicV3.base.DynamicListPresenter_Factory
                .create(
                    dynamicListPresenterMembersInjector,
                    dynamicListContractViewProvider,
                    sendDynamicDataBeanProvider));

    this.dynamicListFragmentMembersInjector =
        DynamicListFragment_MembersInjector.create(dynamicListPresenterProvider);
  }

  @Override
  public void inject(DynamicListFragment dynamicListFragment) {
    dynamicListFragmentMembersInjector.injectMembers(dynamicListFragment);
  }

  public static final class Builder {
    public DynamicListPresenterModule dynamicListPresenterModule;
    public AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts must be set before build. A missing one throws IllegalStateException naming its
     * class.
     */
    public DynamicListComponent build() {
      if (dynamicListPresenterModule == null) {
        throw new IllegalStateException(
            DynamicListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDynamicListComponent(this);
    }

    public Builder setDynamicListPresenterModule(
        DynamicListPresenterModule dynamicListPresenterModule) {
      // A null argument fails here in the setter rather than later in build.
      this.dynamicListPresenterModule = Preconditions.checkNotNull(dynamicListPresenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
