/*
 * Builds the select-member injection graph by hand. The Builder requires both the app component
 * and the module. inject creates a fresh SelectMemberPresenter for the module's view, gives it the
 * application, runs its method injection and only then hands it to the activity.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat.selectmember;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.internal.Preconditions;

/**
 * Written in the form Dagger generates: the presenter gets the module's view and the application.
 */
public final class DaggerSelectMemberComponent implements SelectMemberComponent {
    private final SelectMemberModule module;
    private final AppComponent appComponent;

    private DaggerSelectMemberComponent(Builder builder) {
        module = builder.module;
        appComponent = builder.appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SelectMemberActivity activity) {
        // A new presenter is made on every inject call, and checkNotNull fails fast if the module
        // returns no view.
        SelectMemberPresenter presenter = new SelectMemberPresenter(Preconditions.checkNotNull(module.provideView()));
        BasePresenter_MembersInjector.injectApplication(presenter, appComponent::Application);
        BasePresenter_MembersInjector.injectMethods(presenter);
        // The provider returns this one presenter, so the activity gets the instance that already
        // has its application and method injection.
        BaseActivity_MembersInjector.injectPresenter(activity, () -> presenter);
    }

    public static final class Builder {
        private SelectMemberModule module;
        private AppComponent appComponent;

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder selectMemberModule(SelectMemberModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public SelectMemberComponent build() {
            // Both setters reject null, so an unset field here means a setter was never called.
            if (module == null || appComponent == null) {
                throw new IllegalStateException("module and appComponent must be set");
            }
            return new DaggerSelectMemberComponent(this);
        }
    }
}
