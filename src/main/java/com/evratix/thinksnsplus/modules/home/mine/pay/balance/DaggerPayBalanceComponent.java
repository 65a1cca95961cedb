/*
 * Builds the object graph for the pay-balance screen. The Builder must receive a PayBalanceModule
 * and an AppComponent. The constructor then runs initialize, which chains the providers:
 * Application and ServiceManager come from the AppComponent, the repository comes from
 * ServiceManager, and the presenter comes from the module's view plus those members. inject hands
 * an activity to the activity members injector. That injector asks the unscoped presenter
 * provider, so every injection builds a new presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.balance;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPayBalanceComponent implements PayBalanceComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<PayBalancePresenter> payBalancePresenterMembersInjector;

  public Provider<PayBalanceContract.View> payBalanceContractViewProvider;

  public Provider<PayBalancePresenter> payBalancePresenterProvider;

  public MembersInjector<PayBalanceActivity> payBalanceActivityMembersInjector;

  private DaggerPayBalanceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before it is passed to a later create call, because create
   * stores the field's current value. Moving baseDynamicRepositoryProvider above
   * serviceManagerProvider, for example, would hand the repository factory a null provider.
   */
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // Reads builder.appComponent once, when the factory is constructed, so later changes to
          // the builder have no effect on this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Throws a NullPointerException with this message when the AppComponent returns null,
            // so the failure shows up where the presenter is built.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.payBalancePresenterMembersInjector =
        PayBalancePresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider);

    this.payBalanceContractViewProvider =
        PayBalanceModule_ProvidePayBalanceContractViewFactory.create(builder.payBalanceModule);

    this.payBalancePresenterProvider =
        PayBalancePresenter_Factory.create(
            payBalancePresenterMembersInjector,
            payBalanceContractViewProvider);

    this.payBalanceActivityMembersInjector =
        PayBalanceActivity_MembersInjector.create(payBalancePresenterProvider);
  }

  /**
   * Each call builds a fresh presenter through payBalancePresenterProvider, so two activities
   * never share one.
   */
  @Override
  public void inject(PayBalanceActivity activity) {
    payBalanceActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    public PayBalanceModule payBalanceModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. The module is checked first, so when neither is set the
     * error names PayBalanceModule.
     */
    public PayBalanceComponent build() {
      if (payBalanceModule == null) {
        throw new IllegalStateException(PayBalanceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPayBalanceComponent(this);
    }

    public Builder payBalanceModule(PayBalanceModule payBalanceModule) {
      // The setters reject null right away, so the checks in build only catch a setter that was
      // never called.
      this.payBalanceModule = Preconditions.checkNotNull(payBalanceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
