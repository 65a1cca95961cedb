/*
 * Wires PersonIntroActivity's presenter by hand. The builder needs both the presenter module and
 * the app component. inject hands the activity a provider whose presenter
 * PersonIntroPresenter_Factory builds from a members injector and the module's view. The members
 * injector gets the application, a base dynamic repository built from the service manager, and the
 * user info repository read from the running application.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.intro;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Written in the form Dagger generates: the editor's presenter (one per component, as it is fragment scoped),
 * with the screen's fragment as its view.
 */
public final class DaggerPersonIntroComponent implements PersonIntroComponent {
    private final Builder builder;

    private DaggerPersonIntroComponent(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PersonIntroActivity activity) {
        AppComponent app = builder.appComponent;
        // DoubleCheck memoizes: the first get builds the presenter, and later gets on this same
        // provider return that instance. A second inject call would wrap a new provider and so
        // make a new presenter.
        BaseActivity_MembersInjector.injectPresenter(activity, DoubleCheck.provider(PersonIntroPresenter_Factory.create(
                PersonIntroPresenter_MembersInjector.create(app::Application,
                        BaseDynamicRepository_Factory.create(app::serviceManager),
                        () -> AppApplication.getContext().getUserInfoRepository()),
                PersonIntroPresenterModule_ProvideCompleteAccountContractViewFactory.create(builder.personIntroPresenterModule))));
    }

    public static final class Builder {
        private PersonIntroPresenterModule personIntroPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public PersonIntroComponent build() {
            // Both parts are checked here, so a missing one fails at build, naming its class,
            // rather than at inject.
            if (personIntroPresenterModule == null) {
                throw new IllegalStateException(PersonIntroPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPersonIntroComponent(this);
        }

        public Builder personIntroPresenterModule(PersonIntroPresenterModule personIntroPresenterModule) {
            this.personIntroPresenterModule = Preconditions.checkNotNull(personIntroPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
