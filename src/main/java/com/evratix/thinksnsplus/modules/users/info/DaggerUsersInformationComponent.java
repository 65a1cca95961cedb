/*
 * Builds the object graph for the user-information screen. A Builder collects a
 * UsersInformationModule and an AppComponent, and build() checks that both are set before the
 * constructor runs initialize once. initialize chains the providers: the AppComponent's
 * Application and ServiceManager feed a BaseDynamicRepository factory and a
 * RequestFriendGreenDaoImpl factory. Those two, together with the Application provider, feed the
 * presenter members injector, and the presenter factory adds the module's view. The result is
 * wrapped in an activity injector, which inject uses for each activity.
 */
package com.evratix.thinksnsplus.modules.users.info;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.RequestFriendGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RequestFriendGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUsersInformationComponent implements UsersInformationComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  public Provider<RequestFriendGreenDaoImpl> requestFriendGreenDaoImplProvider;

  public MembersInjector<UsersInformationPresenter> usersInformationPresenterMembersInjector;

  public Provider<UsersInformationContract.View> provideUsersInformationContractViewProvider;

  public Provider<UsersInformationPresenter> usersInformationPresenterProvider;

  public MembersInjector<UsersInformationActivity> usersInformationActivityMembersInjector;

  private DaggerUsersInformationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() asks the AppComponent again for its Application and throws NullPointerException
    // if that is null. The same provider is shared by both the DAO factory and the presenter
    // injector.
    this.applicationProvider =
        new Factory<Application>() {
          // This is captured when initialize runs, so any later change to builder.appComponent has
          // no effect on this provider.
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

    // Order matters: each create call takes a field's current value, so serviceManagerProvider
    // must already be assigned here or null would be passed in.
    this.dynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    // MembersInjectors.noOp() gives the DAO factory a members injector that does nothing.
    // applicationProvider is the only provider the DAO factory receives.
    this.requestFriendGreenDaoImplProvider =
        RequestFriendGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // The three providers go in the order application, repository, DAO, matching the parameter
    // order of UsersInformationPresenter_MembersInjector.create.
    this.usersInformationPresenterMembersInjector =
        UsersInformationPresenter_MembersInjector.create(
            applicationProvider, dynamicRepositoryProvider, requestFriendGreenDaoImplProvider);

    // This reads builder.module, which build() has already checked is non-null.
    this.provideUsersInformationContractViewProvider =
        UsersInformationModule_ProvideUsersInformationContractViewFactory.create(builder.module);

    this.usersInformationPresenterProvider =
        UsersInformationPresenter_Factory.create(
            usersInformationPresenterMembersInjector,
            provideUsersInformationContractViewProvider);

    this.usersInformationActivityMembersInjector =
        UsersInformationActivity_MembersInjector.create(usersInformationPresenterProvider);
  }

  @Override
  public void inject(UsersInformationActivity UsersInformationActivity) {
    usersInformationActivityMembersInjector.injectMembers(UsersInformationActivity);
  }

  public static final class Builder {
    public UsersInformationModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * The checks sit here because a setter may never be called. The setters themselves only reject
     * a null argument, with NullPointerException.
     */
    public UsersInformationComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            UsersInformationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUsersInformationComponent(this);
    }

    /**
     * These setter names are usersInformationModule and appComponent, unlike setModule and
     * setAppComponent in the dynamic-authority Builder, so calling code must match each Builder's
     * own names.
     */
    public Builder usersInformationModule(UsersInformationModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
