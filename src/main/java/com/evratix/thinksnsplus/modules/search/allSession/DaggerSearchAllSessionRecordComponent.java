/*
 * Assembles the object graph for the all-session search record screen: a Builder collects the
 * presenter module and the app-wide component, initialize chains providers from those two roots up
 * to a fragment injector, and inject hands a fragment to that injector. Application and
 * ServiceManager come from AppComponent, the view comes from the presenter module, and everything
 * else is built from factories fed by those providers. Build must succeed with both inputs set
 * before inject can run.
 */
package com.evratix.thinksnsplus.modules.search.allSession;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseSearchChatRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseSearchChatRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseSearchChatRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchAllSessionRecordComponent implements SearchAllSessionRecordComponent {
  public Provider<Application> application;

  public Provider<ServiceManager> serviceManager;

  public Provider<BaseDynamicRepository> dynamicRepository;

  public Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplProvider;

  public MembersInjector<BaseSearchChatRepository> baseSearchChatRepositoryMembersInjector;

  public Provider<BaseSearchChatRepository> baseSearchChatRepositoryProvider;

  public MembersInjector<SearchAllSessionRecordPresenter> searchAllSessionRecordPresenterMembersInjector;

  public Provider<SearchAllSessionRecordContract.View> provideAllSessionRecordContractViewProvider;

  public Provider<SearchAllSessionRecordPresenter> searchAllSessionRecordPresenterProvider;

  public MembersInjector<SearchAllSessionRecordFragment>
      searchAllSessionRecordFragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked that both inputs are non-null.
   */
  private DaggerSearchAllSessionRecordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the provider objects it is passed at that moment, so the assignments
   * must stay in dependency order: moving, for example, the presenter members injector above
   * dynamicRepository would hand it a null provider, and the failure would only show when a
   * fragment is injected.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.application =
        new Factory<Application>() {
          // Copied from the builder when this factory is created, so later changes to the builder
          // do not reach the component.
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Asks AppComponent on every get rather than caching the result; a null Application
            // fails here with a NullPointerException carrying this message.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.serviceManager =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.dynamicRepository = BaseDynamicRepository_Factory.create(serviceManager);
    // The no-op injector means the DAO gets no field injection, only the Application passed to its
    // constructor.
    this.chatGroupBeanGreenDaoImplProvider =
        ChatGroupBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), application);
    this.baseSearchChatRepositoryMembersInjector =
        BaseSearchChatRepository_MembersInjector.create(chatGroupBeanGreenDaoImplProvider);
    this.baseSearchChatRepositoryProvider =
        BaseSearchChatRepository_Factory.create(
            baseSearchChatRepositoryMembersInjector, serviceManager);
    this.searchAllSessionRecordPresenterMembersInjector =
        SearchAllSessionRecordPresenter_MembersInjector.create(
            application, dynamicRepository, baseSearchChatRepositoryProvider);
    this.provideAllSessionRecordContractViewProvider =
        SearchAllSessionRecordPresenterModule_ProvideAllSessionRecordContractViewFactory.create(
            builder.presenterModule);
    this.searchAllSessionRecordPresenterProvider =
        SearchAllSessionRecordPresenter_Factory.create(
            searchAllSessionRecordPresenterMembersInjector,
            provideAllSessionRecordContractViewProvider);
    this.searchAllSessionRecordFragmentMembersInjector =
        SearchAllSessionRecordFragment_MembersInjector.create(
            searchAllSessionRecordPresenterProvider);
  }

  /**
   * Each call runs the whole chain: a new presenter is built with the module's view, filled with
   * Application and both repositories, then stored in the fragment.
   */
  @Override
  public void inject(SearchAllSessionRecordFragment fragment) {
    searchAllSessionRecordFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    public SearchAllSessionRecordPresenterModule presenterModule;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first, so with both missing the exception names the presenter module;
     * a null argument never reaches here because the setters reject it.
     */
    public SearchAllSessionRecordComponent build() {
      if (presenterModule == null) {
        throw new IllegalStateException(
            SearchAllSessionRecordPresenterModule.class.getCanonicalName()
                + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchAllSessionRecordComponent(this);
    }

    public Builder presenterModule(SearchAllSessionRecordPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
