/*
 * Builds LoginActivity's presenter by hand on each inject call. The view comes from
 * LoginPresenterModule; the Application, ServiceManager and a new repository and DAO come from
 * AppComponent. The presenter is then handed to the activity. Builder.build refuses to create the
 * component unless both the module and the app component were set.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;

import dagger.internal.Preconditions;

/**
 * Written by hand in the form Dagger generates: one new presenter per injection, over the app's ServiceManager.
 */
public final class DaggerLoginComponent implements LoginComponent {
    private final Builder builder;

    private DaggerLoginComponent(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(LoginActivity activity) {
        // A new presenter is made on every inject call, tied to the view the module holds.
        LoginPresenter presenter = new LoginPresenter(builder.loginPresenterModule.provideLoginContractView());
        // The method reference acts as a Provider, so Application() is only called when the
        // presenter asks for it.
        BasePresenter_MembersInjector.injectApplication(presenter, builder.appComponent::Application);
        BasePresenter_MembersInjector.injectMethods(presenter);
        // These two fields are set directly, so they are in place before the activity receives the
        // presenter.
        presenter.mVertifyCodeRepository = new VertifyCodeRepository(builder.appComponent.serviceManager());
        presenter.mAccountBeanGreenDao = new AccountBeanGreenDaoImpl(builder.appComponent.Application());
        // The lambda always returns this same presenter, so every get on the provider yields one
        // instance.
        BaseActivity_MembersInjector.injectPresenter(activity, () -> presenter);
    }

    public static final class Builder {
        private LoginPresenterModule loginPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public LoginComponent build() {
            // Both parts are checked here, so setters may be called in any order, but a missing
            // one fails at build time rather than on inject.
            if (loginPresenterModule == null) {
                throw new IllegalStateException(LoginPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerLoginComponent(this);
        }

        public Builder loginPresenterModule(LoginPresenterModule loginPresenterModule) {
            // Rejects null right away, so build's check only has to catch a setter that was never
            // called.
            this.loginPresenterModule = Preconditions.checkNotNull(loginPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
