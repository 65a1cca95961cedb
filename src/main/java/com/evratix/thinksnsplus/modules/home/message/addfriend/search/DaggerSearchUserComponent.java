/*
 * Builds the object graph for the user-search activity from an app-wide component and a search
 * module. The builder requires both before building. initialize then chains providers in
 * dependency order: the application and service-manager providers read from the app component, and
 * the service manager feeds a dynamic repository provider. That repository provider, together with
 * the application provider, feeds the presenter's member injector, which in turn combines with the
 * module's view to feed the presenter factory. inject hands an activity to the activity injector,
 * which draws on that presenter factory.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend.search;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchUserComponent implements SearchUserComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<SearchUserPresenter> searchUserPresenterMembersInjector;

  public Provider<SearchUserContract.View> provideSearchUserContractViewProvider;

  public Provider<SearchUserPresenter> searchUserPresenterProvider;

  public MembersInjector<SearchUserActivity> searchUserActivityMembersInjector;

  private DaggerSearchUserComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps the app component's accessor so each get() calls it again. A null result fails at once
    // instead of being injected.
    this.applicationProvider =
        new Factory<Application>() {
          // The app component reference is captured when initialize runs, so later changes to the
          // builder do not reach this factory.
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

    // The order of the steps in this method matters. Each provider is built from ones assigned
    // above it, and reading a field before its assignment would pass null into the factory.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.searchUserPresenterMembersInjector =
        SearchUserPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider);

    this.provideSearchUserContractViewProvider =
        SearchUserModule_ProvideSearchUserContractViewFactory.create(builder.searchUserModule);

    // The presenter factory receives the member injector rather than a finished presenter, so each
    // request builds a new presenter and fills its fields afterwards.
    this.searchUserPresenterProvider =
        SearchUserPresenter_Factory.create(
            searchUserPresenterMembersInjector, provideSearchUserContractViewProvider);

    this.searchUserActivityMembersInjector =
        SearchUserActivity_MembersInjector.create(searchUserPresenterProvider);
  }

  @Override
  public void inject(SearchUserActivity target) {
    searchUserActivityMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    public SearchUserModule searchUserModule;

    public AppComponent appComponent;

    private Builder() {}

    public SearchUserComponent build() {
      // Both inputs are checked here, not only in the setters, because a setter that was never
      // called would otherwise leave a null input in the built component.
      if (searchUserModule == null) {
        throw new IllegalStateException(SearchUserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchUserComponent(this);
    }

    public Builder searchUserModule(SearchUserModule searchUserModule) {
      this.searchUserModule = Preconditions.checkNotNull(searchUserModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
