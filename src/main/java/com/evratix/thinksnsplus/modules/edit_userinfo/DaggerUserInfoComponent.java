/*
 * Wires UserInfoActivity's presenter by hand. The builder collects the presenter module and the
 * app component. inject hands the activity a provider that builds a UserInfoPresenter around the
 * module's view, then fills in its application, its injected methods and a base dynamic repository
 * made from the app's service manager. build refuses to run until both parts are set.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.internal.Preconditions;

/**
 * Written in the form Dagger generates: the profile screen's presenter, with the screen's fragment as its view.
 */
public final class DaggerUserInfoComponent implements UserInfoComponent {
    private final Builder builder;

    private DaggerUserInfoComponent(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(UserInfoActivity activity) {
        AppComponent app = builder.appComponent;
        // Not cached: every get on this provider makes a fresh presenter, unlike the
        // DoubleCheck-wrapped provider in the intro editor's component.
        BaseActivity_MembersInjector.injectPresenter(activity, () -> {
            UserInfoPresenter presenter = new UserInfoPresenter(builder.userInfoPresenterModule.provideUserInfoContractView());
            // The method references defer the app component's lookups until the members injector
            // calls them.
            BasePresenter_MembersInjector.injectApplication(presenter, app::Application);
            BasePresenter_MembersInjector.injectMethods(presenter);
            AppBasePresenter_MembersInjector.injectBaseDynamicRepository(presenter,
                    BaseDynamicRepository_Factory.create(app::serviceManager));
            return presenter;
        });
    }

    public static final class Builder {
        private UserInfoPresenterModule userInfoPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public UserInfoComponent build() {
            // Each missing part fails here with an IllegalStateException naming its class, rather
            // than failing later at inject.
            if (userInfoPresenterModule == null) {
                throw new IllegalStateException(UserInfoPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerUserInfoComponent(this);
        }

        public Builder userInfoPresenterModule(UserInfoPresenterModule userInfoPresenterModule) {
            // A null argument fails at once through checkNotNull instead of at build.
            this.userInfoPresenterModule = Preconditions.checkNotNull(userInfoPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
