/*
 * Wires the team audio/video chat screen's dependencies. initialize builds a chain of providers
 * once: the application and service manager come from the parent AppComponent, and the repository
 * is built from the service manager. The presenter gets its view from the module and its inherited
 * fields from a members injector, and the activity injector hands out presenters. Builder must
 * receive both a module and an AppComponent before build, and inject then fills a
 * TeamAVChatActivity through that chain.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTeamAvChatComponent implements TeamAvChatComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<TeamAvChatPresenter> presenterMembersInjector;

  public Provider<TeamAvChatContract.View> viewProvider;

  public Provider<TeamAvChatPresenter> presenterProvider;

  public MembersInjector<TeamAVChatActivity> activityMembersInjector;

  private DaggerTeamAvChatComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is built from ones assigned above it. The repository
   * provider needs serviceManagerProvider, the presenter provider needs the members injector and
   * view provider, and the activity injector needs the presenter provider. Moving an assignment
   * below its user would pass a null provider into create.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // Holds the parent component, and each get calls back into it, so the Application is
          // looked up every time rather than kept here.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null from the parent component fails here with a NullPointerException and the
            // given message, rather than reaching the presenter.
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

    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.presenterMembersInjector =
        TeamAvChatPresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider);

    // The view comes from the module given to the builder, so whatever
    // provideTeamAvChatContractView returns becomes the presenter's constructor argument.
    this.viewProvider = TeamAvChatModule_ProvideTeamAvChatContractViewFactory.create(builder.module);

    this.presenterProvider =
        TeamAvChatPresenter_Factory.create(presenterMembersInjector, viewProvider);

    this.activityMembersInjector = TeamAVChatActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Fills the activity's presenter field. presenterProvider is a plain factory, so each inject
   * call builds a new presenter.
   */
  @Override
  public void inject(TeamAVChatActivity teamAVChatActivity) {
    activityMembersInjector.injectMembers(teamAVChatActivity);
  }

  public static final class Builder {
    public TeamAvChatModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, and build throws IllegalStateException naming the missing class
     * instead of creating a component with a null dependency.
     */
    public TeamAvChatComponent build() {
      if (module == null) {
        throw new IllegalStateException(TeamAvChatModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeamAvChatComponent(this);
    }

    /**
     * Null is rejected at once, so build's checks only catch a setter that was never called.
     */
    public Builder module(TeamAvChatModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
