/*
 * Builds the main search screen's presenter graph by hand. The builder requires both a
 * SearchMainPresenterModule and an AppComponent. The constructor then nests factories, so each
 * presenter request builds a SearchMainPresenter with the module's view. It then fills in the
 * application, a BaseDynamicRepository and a BaseSearchChatRepository, which is itself given a
 * ChatGroupBeanGreenDaoImpl. inject hands that provider to SearchMainActivity's presenter
 * injection.
 */
package com.evratix.thinksnsplus.modules.search.main;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseSearchChatRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseSearchChatRepository_MembersInjector;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the main search screen's presenter from a SearchMainPresenterModule and an AppComponent.
 */
public final class DaggerSearchMainComponent implements SearchMainComponent {
    /**
     * Each get() goes through SearchMainPresenter_Factory, which constructs a new presenter.
     */
    private Provider<SearchMainPresenter> searchMainPresenterProvider;

    private DaggerSearchMainComponent(Builder builder) {
        final AppComponent appComponent = builder.appComponent;
        final SearchMainPresenterModule module = builder.searchMainPresenterModule;
        // The view lambda calls module.provideView() on each presenter build and throws if that
        // returns null.
        this.searchMainPresenterProvider = SearchMainPresenter_Factory.create(
                SearchMainPresenter_MembersInjector.create(appComponent::Application,
                        BaseDynamicRepository_Factory.create(appComponent::serviceManager),
                        BaseSearchChatRepository_Factory.create(
                                BaseSearchChatRepository_MembersInjector.create(ChatGroupBeanGreenDaoImpl_Factory.create(
                                        MembersInjectors.noOp(), appComponent::Application)),
                                appComponent::serviceManager)),
                () -> Preconditions.checkNotNull(module.provideView(),
                        "Cannot return null from a non-@Nullable @Provides method"));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SearchMainActivity target) {
        // The activity receives the provider, not a presenter instance.
        BaseActivity_MembersInjector.injectPresenter(target, searchMainPresenterProvider);
    }

    public static final class Builder {
        private SearchMainPresenterModule searchMainPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public SearchMainComponent build() {
            // Both dependencies are required; build() fails with an IllegalStateException naming
            // the missing one rather than leaving the error until injection.
            if (searchMainPresenterModule == null) {
                throw new IllegalStateException(SearchMainPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchMainComponent(this);
        }

        public Builder searchMainPresenterModule(SearchMainPresenterModule searchMainPresenterModule) {
            // checkNotNull rejects a null argument at once.
            this.searchMainPresenterModule = Preconditions.checkNotNull(searchMainPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
