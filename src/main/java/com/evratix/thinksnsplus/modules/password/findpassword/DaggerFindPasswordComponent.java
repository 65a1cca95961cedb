/*
 * Builds the find-password presenter and hands it to the activity. The Builder needs both a
 * presenter module, which supplies the view, and the app component, which supplies the Application
 * and the ServiceManager. build fails at once if either one is missing. Each inject call makes a
 * fresh FindPasswordPresenter, fills its base members and both repositories, and installs it on
 * the activity.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.PasswordRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;

import dagger.internal.Preconditions;

/**
 * Written by hand in the form Dagger generates: one new presenter per injection, over the app's ServiceManager.
 */
public final class DaggerFindPasswordComponent implements FindPasswordComponent {
    /**
     * Holds the module and app component given to the Builder; every inject call reads them.
     */
    private final Builder builder;

    private DaggerFindPasswordComponent(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(FindPasswordActivity activity) {
        // The presenter is constructed on the view held by the module, so it reports to that view.
        FindPasswordPresenter presenter = new FindPasswordPresenter(builder.presenterModule.provideFindPasswordContractView());
        BasePresenter_MembersInjector.injectApplication(presenter, builder.appComponent::Application);
        BasePresenter_MembersInjector.injectMethods(presenter);
        // Set after the base injection; both repositories are new for each inject but share the
        // app component's ServiceManager.
        presenter.mVertifyCodeRepository = new VertifyCodeRepository(builder.appComponent.serviceManager());
        presenter.mPasswordRepository = new PasswordRepository(builder.appComponent.serviceManager());
        // The lambda returns the presenter built just above each time it is called.
        BaseActivity_MembersInjector.injectPresenter(activity, () -> presenter);
    }

    public static final class Builder {
        private FindPasswordPresenterModule presenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public FindPasswordComponent build() {
            // Both checks run in build, not in the setters, so a Builder missing either part
            // throws IllegalStateException naming that class.
            if (presenterModule == null) {
                throw new IllegalStateException(FindPasswordPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFindPasswordComponent(this);
        }

        public Builder setPresenterModule(FindPasswordPresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
