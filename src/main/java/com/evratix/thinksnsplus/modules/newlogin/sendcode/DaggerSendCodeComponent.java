/*
 * Builds the object graph for the send-code screen and injects a SendCodePresenter into a
 * SendCodeFragment. It follows the same Builder flow as the register component, requiring a
 * SendCodePresenterModule and an AppComponent. The difference is that the presenter also receives
 * a VertifyCodeRepository and an AccountBeanGreenDaoImpl. ServiceManager feeds both repositories,
 * and Application feeds the DAO and the presenter. The module supplies the view, the presenter
 * factory joins it with the members injector, and inject pulls a presenter into the fragment.
 */
package com.evratix.thinksnsplus.modules.newlogin.sendcode;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSendCodeComponent implements SendCodeComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider;

  public Provider<AccountBeanGreenDaoImpl> accountBeanProvider;

  public MembersInjector<SendCodePresenter> presenterMembersInjector;

  public Provider<SendCodeContract.View> provideSendCodeContractViewProvider;

  public Provider<SendCodePresenter> presenterProvider;

  public MembersInjector<SendCodeFragment> sendCodeFragmentMembersInjector;

  private DaggerSendCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.applicationProvider =
        new Factory<Application>() {
          // Captured from the Builder when initialize runs, so later changes to the Builder do not
          // reach this component.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Each get() asks the AppComponent again, and a null result fails here with this
            // message.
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

    // Both repositories take the same serviceManagerProvider, whose get() calls the AppComponent
    // each time. Whether they share one ServiceManager therefore depends on the AppComponent.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.vertifyCodeRepositoryProvider = VertifyCodeRepository_Factory.create(serviceManagerProvider);

    // MembersInjectors.noOp() leaves the DAO without field injection, so it gets only the
    // Application its factory passes in.
    this.accountBeanProvider =
        AccountBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // None of these providers is cached, so every presenter injection builds new repository and
    // DAO instances. The argument order matches the injector's constructor.
    this.presenterMembersInjector =
        SendCodePresenter_MembersInjector.create(
            applicationProvider,
            baseDynamicRepositoryProvider,
            vertifyCodeRepositoryProvider,
            accountBeanProvider);

    this.provideSendCodeContractViewProvider =
        SendCodePresenterModule_ProvideSendCodeContractViewFactory.create(builder.presenterModule);

    // Must follow presenterMembersInjector and the view provider, since it captures both fields as
    // they are at this moment.
    this.presenterProvider =
        SendCodePresenter_Factory.create(presenterMembersInjector, provideSendCodeContractViewProvider);

    // Assigned last because it captures presenterProvider.
    this.sendCodeFragmentMembersInjector = SendCodeFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SendCodeFragment sendCodeFragment) {
    // A null fragment is rejected inside the fragment injector with a NullPointerException.
    sendCodeFragmentMembersInjector.injectMembers(sendCodeFragment);
  }

  public static final class Builder {
    public SendCodePresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    public SendCodeComponent build() {
      // The module is checked first, so when both are missing the error names
      // SendCodePresenterModule.
      if (presenterModule == null) {
        throw new IllegalStateException(
            SendCodePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendCodeComponent(this);
    }

    public Builder setPresenterModule(SendCodePresenterModule presenterModule) {
      // Null is rejected immediately, so build() only sees null when this setter was never called.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
