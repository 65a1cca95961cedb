/*
 * Wires the PasswordLogin screen. It turns an AppComponent and a PasswordLoginPresenterModule into
 * a chain of providers, and inject(activity) walks that chain to give the activity a newly built
 * PasswordLoginPresenter. Callers go through builder(), and build() refuses to create the
 * component until both dependencies are set. initialize then assigns every provider once, in
 * dependency order, because each create call captures providers assigned on earlier lines.
 */
package com.evratix.thinksnsplus.modules.newlogin.login;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPasswordLoginComponent implements PasswordLoginComponent {
    /**
     * Adapts AppComponent.serviceManager() to a Provider so BaseDynamicRepository_Factory can
     * depend on it.
     */
    public Provider<ServiceManager> serviceManagerProvider;

    /**
     * Application from the parent AppComponent, read by both the presenter injector and the DAO
     * factory.
     */
    public Provider<Application> getApplicationProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public Provider<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplProvider;

    /**
     * Sets the presenter's injected fields after its constructor runs;
     * passwordLoginPresenterProvider applies it to each presenter it builds.
     */
    public MembersInjector<PasswordLoginPresenter> passwordLoginPresenterMembersInjector;

    public Provider<PasswordLoginContract.View> providePasswordLoginContractViewProvider;

    public Provider<PasswordLoginPresenter> passwordLoginPresenterProvider;

    /**
     * Used by inject; the last link, putting a presenter from passwordLoginPresenterProvider into
     * the activity.
     */
    public MembersInjector<PasswordLoginActivity> passwordLoginActivityMembersInjector;

    /**
     * Private so that only Builder.build, after checking both dependencies, can create the
     * component.
     */
    private DaggerPasswordLoginComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private void initialize(final Builder builder) {

        // Each get() asks the AppComponent again instead of caching, and a null result becomes a
        // NullPointerException with this message.
        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    // Read from the builder once, when initialize runs, so later changes to
                    // builder.appComponent do not reach this provider.
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };


        this.getApplicationProvider =
                new Factory<Application>() {
                    public final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Application get() {
                        return Preconditions.checkNotNull(
                                appComponent.Application(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };

        // Must follow the serviceManagerProvider assignment because create receives the field's
        // current value; swapping the two would hand it null.
        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        // MembersInjectors.noOp() sets no fields on the DAO, so it gets only what its factory
        // takes from getApplicationProvider.
        this.accountBeanGreenDaoImplProvider =
                AccountBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), getApplicationProvider);

        this.passwordLoginPresenterMembersInjector =
                PasswordLoginPresenter_MembersInjector.create(
                        getApplicationProvider, baseDynamicRepositoryProvider, accountBeanGreenDaoImplProvider);

        this.providePasswordLoginContractViewProvider =
                PasswordLoginPresenterModule_ProvidePasswordLoginContractViewFactory.create(
                        builder.passwordLoginPresenterModule);

        // get() on this provider builds the presenter with the view from the module and then runs
        // the members injector on it.
        this.passwordLoginPresenterProvider =
                PasswordLoginPresenter_Factory.create(
                        passwordLoginPresenterMembersInjector, providePasswordLoginContractViewProvider);

        this.passwordLoginActivityMembersInjector =
                PasswordLoginActivity_MembersInjector.create(passwordLoginPresenterProvider);
    }

    /**
     * activity must not be null; the injector throws NullPointerException before touching any
     * provider.
     */
    @Override
    public void inject(PasswordLoginActivity activity) {
        passwordLoginActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Both setters reject null at once with NullPointerException; build() reports a setter that
     * was never called by throwing IllegalStateException.
     */
    public static final class Builder {

        public PasswordLoginPresenterModule passwordLoginPresenterModule;

        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * The module is checked before appComponent. For example,
         * builder().appComponent(c).build() throws IllegalStateException whose message is the
         * module's canonical class name followed by " must be set".
         */
        public PasswordLoginComponent build() {
            if (passwordLoginPresenterModule == null) {
                throw new IllegalStateException(PasswordLoginPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPasswordLoginComponent(this);
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder passwordLoginPresenterModule(PasswordLoginPresenterModule passwordLoginPresenterModule) {
            this.passwordLoginPresenterModule = Preconditions.checkNotNull(passwordLoginPresenterModule);
            return this;
        }
    }
}
