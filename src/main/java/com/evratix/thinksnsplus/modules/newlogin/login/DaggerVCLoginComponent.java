/*
 * Wires the VCLogin screen. It turns an AppComponent and a VCLoginPresenterModule into a chain of
 * providers, and inject(activity) uses that chain to give a VCLoginActivity a newly built
 * VCLoginPresenter. builder() must receive both dependencies before build() will create the
 * component. initialize assigns providers in dependency order, since each create call captures
 * fields set above it. The presenter's members injector gets only the Application and
 * BaseDynamicRepository providers.
 */
package com.evratix.thinksnsplus.modules.newlogin.login;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerVCLoginComponent implements VCLoginComponent {

    /**
     * Adapts AppComponent.serviceManager() to a Provider for BaseDynamicRepository_Factory.
     */
    public Provider<ServiceManager> serviceManagerProvider;

    public Provider<Application> getApplicationProvider;

    public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    public MembersInjector<VCLoginPresenter> vcLoginPresenterMembersInjector;

    /**
     * Supplies the view held by the module the builder received.
     */
    public Provider<VCLoginContract.View> provideVCLoginContractProvider;

    public Provider<VCLoginPresenter> vCLoginPresenterProvider;

    public MembersInjector<VCLoginActivity> vcLoginActivityMembersInjector;

    /**
     * Reached only from Builder.build, after both dependencies have been checked.
     */
    private DaggerVCLoginComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
    private void initialize(final Builder builder) {

        // Each get() calls the AppComponent again; a null result becomes a NullPointerException
        // with this message.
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

        // Placed after serviceManagerProvider is assigned because create takes the field's value
        // at this moment.
        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.vcLoginPresenterMembersInjector =
                VCLoginPresenter_MembersInjector.create(
                        getApplicationProvider, baseDynamicRepositoryProvider);

        this.provideVCLoginContractProvider =
                VCLoginPresenterModule_ProvideVCLoginContractFactory.create(
                        builder.vcLoginPresenterModule);

        // The presenter is built with the module's view, then its fields are filled by
        // vcLoginPresenterMembersInjector.
        this.vCLoginPresenterProvider =
                VCLoginPresenter_Factory.create(
                        vcLoginPresenterMembersInjector, provideVCLoginContractProvider);

        this.vcLoginActivityMembersInjector =
                VCLoginActivity_MembersInjector.create(vCLoginPresenterProvider);
    }

    /**
     * A null activity makes the injector throw NullPointerException.
     */
    @Override
    public void inject(VCLoginActivity activity) {
        vcLoginActivityMembersInjector.injectMembers(activity);
    }

    public static final class Builder {
        public VCLoginPresenterModule vcLoginPresenterModule;

        public AppComponent appComponent;

        private Builder() {
        }

        /**
         * vcLoginPresenterModule is checked first; a missing one throws IllegalStateException with
         * its canonical class name plus " must be set".
         */
        public VCLoginComponent build() {
            if (vcLoginPresenterModule == null) {
                throw new IllegalStateException(VCLoginPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerVCLoginComponent(this);
        }

        /**
         * Rejects null immediately with NullPointerException rather than waiting for build().
         */
        public Builder vcLoginPresenterModule(VCLoginPresenterModule vcLoginPresenterModule) {
            this.vcLoginPresenterModule = Preconditions.checkNotNull(vcLoginPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
