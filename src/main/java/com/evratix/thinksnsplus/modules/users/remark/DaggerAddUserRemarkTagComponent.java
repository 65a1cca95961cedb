/*
 * Wires the add-remark-tag screen from an AddUserRemarkTagModule and an AppComponent. The Builder
 * gathers both, build() rejects a missing one, and the constructor builds every provider in
 * initialize(). The Application and ServiceManager come from the AppComponent. The ServiceManager
 * feeds the repository provider, and both feed the presenter's members injector. The module's view
 * and that injector feed the presenter factory, which the activity injector uses when inject() is
 * called.
 */
package com.evratix.thinksnsplus.modules.users.remark;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAddUserRemarkTagComponent implements AddUserRemarkTagComponent {
  public Provider<AddUserRemarkTagContract.View> viewProvider;

  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<AddUserRemarkTagPresenter> addUserRemarkTagPresenterMembersInjector;

  public Provider<AddUserRemarkTagPresenter> addUserRemarkTagPresenterProvider;

  public MembersInjector<AddUserRemarkTagActivity> addUserRemarkTagActivityMembersInjector;

  private DaggerAddUserRemarkTagComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The captured AppComponent is asked again on each get(). A null Application is reported as a
    // NullPointerException with the message below.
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

    // The order matters: create() captures serviceManagerProvider as it is now, so this must
    // follow its assignment or it would hold null.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.addUserRemarkTagPresenterMembersInjector =
                AddUserRemarkTagPresenter_MembersInjector.create(
                    applicationProvider, baseDynamicRepositoryProvider);

    // builder.module cannot be null here, because build() throws before the constructor when the
    // module was never set.
    this.viewProvider =
        AddUserRemarkTagModule_ProvideAddUserRemarkTagContractViewFactory.create(builder.module);

    // Both inputs must already be assigned above. Every get() on this provider constructs and
    // injects a new presenter.
    this.addUserRemarkTagPresenterProvider =
        AddUserRemarkTagPresenter_Factory.create(
            addUserRemarkTagPresenterMembersInjector, viewProvider);

    this.addUserRemarkTagActivityMembersInjector =
                AddUserRemarkTagActivity_MembersInjector.create(addUserRemarkTagPresenterProvider);
  }

  @Override
  public void inject(AddUserRemarkTagActivity activity) {

    // The activity receives its presenter through addUserRemarkTagPresenterProvider, whose get()
    // yields a fresh instance per call.
    addUserRemarkTagActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {

    public AddUserRemarkTagModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    public AddUserRemarkTagComponent build() {

      // The module check runs first, so if both fields are missing the IllegalStateException names
      // AddUserRemarkTagModule.
      if (module == null) {
        throw new IllegalStateException(
            AddUserRemarkTagModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerAddUserRemarkTagComponent(this);
    }

    public Builder module(AddUserRemarkTagModule module) {

      // Null is refused here, so a failure in build() means the setter was never called, not that
      // null was passed.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {

      // A null AppComponent is rejected immediately by Preconditions.checkNotNull.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
