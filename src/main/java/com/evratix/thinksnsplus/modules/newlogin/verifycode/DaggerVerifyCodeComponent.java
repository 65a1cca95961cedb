/*
 * Builds the object graph for the verify-code screen. A Builder collects a
 * VerifyCodePresenterModule and an AppComponent, and build() checks that both are present. The
 * constructor then wires a chain of Providers, each created from the ones before it. The
 * Application and ServiceManager come from the AppComponent and feed the repository and DAO
 * providers; those feed the presenter's members injector, which, together with the module's view
 * provider, makes the presenter provider used by the fragment injector. The graph is used only
 * through inject(fragment), which sets the fragment's presenter.
 */
package com.evratix.thinksnsplus.modules.newlogin.verifycode;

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

public final class DaggerVerifyCodeComponent implements VerifyCodeComponent {
  public Provider<Application> application;
  public Provider<ServiceManager> serviceManager;
  public Provider<BaseDynamicRepository> baseDynamicRepository;
  public Provider<VertifyCodeRepository> vertifyCodeRepository;
  public Provider<AccountBeanGreenDaoImpl> accountBeanGreenDaoImpl;
  public MembersInjector<VerifyCodePresenter> verifyCodePresenterMembersInjector;
  public Provider<VerifyCodeContract.View> provideVerifyCodeContractViewProvider;
  public Provider<VerifyCodePresenter> verifyCodePresenterProvider;
  public MembersInjector<VerifyCodeFragment> verifyCodeFragmentMembersInjector;

  private DaggerVerifyCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Copies builder.appComponent into the factory once, then asks it for the Application on every
    // get(). A null result throws NullPointerException here instead of flowing into the DAO or
    // presenter.
    this.application =
        new Factory<Application>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManager =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Both repositories are built from the same serviceManager provider, so they share whatever
    // ServiceManager the AppComponent returns.
    this.baseDynamicRepository = BaseDynamicRepository_Factory.create(serviceManager);

    this.vertifyCodeRepository = VertifyCodeRepository_Factory.create(serviceManager);

    // The DAO factory is given a no-op members injector, so no field injection is applied to the
    // DAO beyond what its factory supplies.
    this.accountBeanGreenDaoImpl =
        AccountBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<AccountBeanGreenDaoImpl>noOp(), application);

    // Uses the four providers built above; each create() stores the references it is given, so
    // this statement must come after them.
    this.verifyCodePresenterMembersInjector =
        VerifyCodePresenter_MembersInjector.create(
            application, baseDynamicRepository, vertifyCodeRepository, accountBeanGreenDaoImpl);

    this.provideVerifyCodeContractViewProvider =
        VerifyCodePresenterModule_ProvideVerifyCodeContractViewFactory.create(
            builder.verifyCodePresenterModule);

    // No caching wrapper is applied, so every get() builds a new VerifyCodePresenter from the
    // module's view and runs the members injector on it.
    this.verifyCodePresenterProvider =
        VerifyCodePresenter_Factory.create(
            verifyCodePresenterMembersInjector, provideVerifyCodeContractViewProvider);

    this.verifyCodeFragmentMembersInjector =
        VerifyCodeFragment_MembersInjector.create(verifyCodePresenterProvider);
  }

  @Override
  public void inject(VerifyCodeFragment registerFragment) {
    verifyCodeFragmentMembersInjector.injectMembers(registerFragment);
  }

  public static final class Builder {
    public VerifyCodePresenterModule verifyCodePresenterModule;
    public AppComponent appComponent;

    private Builder() {}

    public VerifyCodeComponent build() {
      // Both requirements are checked at build time rather than at first injection; for example,
      // never calling appComponent(...) throws IllegalStateException here naming AppComponent.
      if (verifyCodePresenterModule == null) {
        throw new IllegalStateException(
            VerifyCodePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVerifyCodeComponent(this);
    }

    public Builder verifyCodePresenterModule(VerifyCodePresenterModule verifyCodePresenterModule) {
      // Null is rejected in the setter itself, so build() sees null only when a setter was never
      // called.
      this.verifyCodePresenterModule =
          Preconditions.checkNotNull(verifyCodePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
