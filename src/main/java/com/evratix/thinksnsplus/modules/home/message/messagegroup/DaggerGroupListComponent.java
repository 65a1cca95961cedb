/*
 * The Builder collects a GroupListPresenterModule and an AppComponent, and build refuses to
 * proceed without either. Each inject call constructs a new GroupListPresenter over the module's
 * view, supplies the application, runs the method injection and assigns the fragment's field
 * directly.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.internal.Preconditions;

/**
 * Written in the form Dagger generates: builds the group list's presenter over the module's view and hands it
 * to the fragment (mGroupListPresenter, and mPresenter through the presenter's setup).
 */
public final class DaggerGroupListComponent implements GroupListComponent {
  /**
   * The builder itself is kept, so setter calls made on it after build change what later inject
   * calls read.
   */
  private final Builder builder;

  private DaggerGroupListComponent(Builder builder) {
    this.builder = builder;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(GroupListFragment fragment) {
    // A new presenter is built for every inject call.
    GroupListPresenter presenter = new GroupListPresenter(builder.module.provideGroupListContractView());
    BasePresenter_MembersInjector.injectApplication(presenter, builder.appComponent::Application);
    BasePresenter_MembersInjector.injectMethods(presenter);
    fragment.mGroupListPresenter = presenter;
  }

  public static final class Builder {
    private GroupListPresenterModule module;
    private AppComponent appComponent;

    /**
     * The constructor is private, so the only way to get a builder is builder().
     */
    private Builder() {}

    public GroupListComponent build() {
      // The setters already reject null through checkNotNull, so build only fails when a setter
      // was never called.
      if (module == null) {
        throw new IllegalStateException(GroupListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGroupListComponent(this);
    }

    public Builder groupListPresenterModule(GroupListPresenterModule module) {
      // A null module throws at once here rather than inside inject.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
