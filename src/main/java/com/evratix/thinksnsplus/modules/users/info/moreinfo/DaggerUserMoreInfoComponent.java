/*
 * Assembles the object graph for the user more-info screen from a UserMoreInfoModule and an
 * AppComponent. The Builder collects both, build() refuses to continue unless each is set, and the
 * constructor wires the providers in initialize(). The AppComponent's Application and
 * ServiceManager feed a repository provider and then the presenter's members injector. The module
 * supplies the view, and the presenter factory combines the view and the injector. inject() passes
 * the resulting presenter provider to the activity through its members injector.
 */
package com.evratix.thinksnsplus.modules.users.info.moreinfo;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserMoreInfoComponent implements UserMoreInfoComponent {
  public Provider<UserMoreInfContrace.View> viewProvider;

  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<UserMoreInfoPresenter> userMoreInfoPresenterMembersInjector;

  public Provider<UserMoreInfoPresenter> userMoreInfoPresenterProvider;

  public MembersInjector<UserMoreInfoActivity> userMoreInfoActivityMembersInjector;

  private DaggerUserMoreInfoComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each get() asks the captured AppComponent again. A null Application becomes a
    // NullPointerException with the message below instead of being injected.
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

    // This must come after serviceManagerProvider is assigned, because create() receives the
    // field's current value and would get null if run earlier.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.userMoreInfoPresenterMembersInjector =
                UserMoreInfoPresenter_MembersInjector.create(
                    applicationProvider, baseDynamicRepositoryProvider);

    // builder.module is non-null here because build() rejects a missing module before this
    // constructor can run.
    this.viewProvider =
        UserMoreInfoModule_ProvideUserMoreInfContraceViewFactory.create(builder.module);

    // This needs both the members injector and the view provider assigned above. Each get() on
    // this provider constructs a new presenter.
    this.userMoreInfoPresenterProvider =
        UserMoreInfoPresenter_Factory.create(
            userMoreInfoPresenterMembersInjector, viewProvider);

    this.userMoreInfoActivityMembersInjector =
                UserMoreInfoActivity_MembersInjector.create(userMoreInfoPresenterProvider);
  }

  @Override
  public void inject(UserMoreInfoActivity activity) {

    // The activity's presenter comes from userMoreInfoPresenterProvider, whose get() builds and
    // injects a new presenter on each call.
    userMoreInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {

    public UserMoreInfoModule module;

    public AppComponent appComponent;

    private Builder() {
    }

    public UserMoreInfoComponent build() {

      // The module is checked before appComponent, so when both are missing the exception names
      // the module.
      if (module == null) {
        throw new IllegalStateException(
            UserMoreInfoModule.class.getCanonicalName() + " must be set");
      }

      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }

      return new DaggerUserMoreInfoComponent(this);
    }

    public Builder module(UserMoreInfoModule module) {

      // A null module is rejected at once, so build() only fails for a setter that was never
      // called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {

      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
