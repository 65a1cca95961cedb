/*
 * Builds the record-search presenter for a fragment. The builder requires both the app component
 * and the presenter module. The constructor prepares providers for the two repositories from the
 * app component's service manager and application. Each inject call creates a new presenter, fills
 * its base fields and repository, and stores it in the fragment.
 */
package com.evratix.thinksnsplus.modules.chat.search;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseSearchChatRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseSearchChatRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseSearchChatRepository_MembersInjector;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires the one-session record search: a presenter for the module's view, injected into the fragment.
 */
public final class DaggerSearchChatRecordComponent implements SearchChatRecordComponent {
    private final AppComponent appComponent;
    private final SearchChatRecordPresenterModule module;
    private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;
    /**
     * Both providers are built once, in the constructor, and are read on every inject.
     */
    private final Provider<BaseSearchChatRepository> repositoryProvider;

    private DaggerSearchChatRecordComponent(Builder builder) {
        appComponent = builder.appComponent;
        module = builder.searchChatRecordPresenterModule;
        dynamicRepositoryProvider = BaseDynamicRepository_Factory.create(appComponent::serviceManager);
        // The search repository gets a members injector that supplies its chat-group local store,
        // made from the app component's application.
        repositoryProvider = BaseSearchChatRepository_Factory.create(BaseSearchChatRepository_MembersInjector.create(
                ChatGroupBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), appComponent::Application)),
                appComponent::serviceManager);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SearchChatRecordFragment fragment) {
        // The view comes from the module; a null one throws here at inject time, with the message
        // given.
        SearchChatRecordPresenter presenter = new SearchChatRecordPresenter(Preconditions.checkNotNull(module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method"));
        // Same base steps as ChatActivity does by hand: the application, then method injection,
        // then the dynamic repository.
        BasePresenter_MembersInjector.injectApplication(presenter, appComponent::Application);
        BasePresenter_MembersInjector.injectMethods(presenter);
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(presenter, dynamicRepositoryProvider);
        // The repository is set directly, after the base fields and before the fragment receives
        // the presenter.
        presenter.mRepository = repositoryProvider.get();
        fragment.mChatRecordPresenter = presenter;
    }

    public static final class Builder {
        private SearchChatRecordPresenterModule searchChatRecordPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Both dependencies are checked here, so a missing one fails at build with its class name
         * instead of later in inject.
         */
        public SearchChatRecordComponent build() {
            if (searchChatRecordPresenterModule == null) {
                throw new IllegalStateException(SearchChatRecordPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchChatRecordComponent(this);
        }

        public Builder searchChatRecordPresenterModule(SearchChatRecordPresenterModule module) {
            // Each setter rejects null at once through checkNotNull.
            this.searchChatRecordPresenterModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
