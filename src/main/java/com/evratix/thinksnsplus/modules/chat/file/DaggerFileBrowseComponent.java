/*
 * Builds the object graph for the file-browse screen: a Builder collects a presenter module and an
 * app-level component, and the constructor wires providers so that inject() can fill a
 * FileBrowseActivity. Application and ServiceManager come from the app component, the repository
 * is built from the service manager, and the view comes from the module. A presenter request
 * constructs the presenter with the view, then injects the application and repository into it. The
 * activity injector hands that presenter to the activity.
 */
package com.evratix.thinksnsplus.modules.chat.file;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFileBrowseComponent implements FileBrowseComponent {
  public Provider<Application> applicationProvider;

  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public MembersInjector<FileBrowsePresenter> filePresenterMembersInjector;

  public Provider<FileBrowseContract.View> viewProvider;

  public Provider<FileBrowsePresenter> filePresenterProvider;

  public MembersInjector<FileBrowseActivity> fileActivityMembersInjector;

  public static Builder builder() {
    return new Builder();
  }

  private DaggerFileBrowseComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each provider is assigned before a later create() call reads it. Moving a statement earlier
   * would hand a null provider down the chain, for example to the presenter factory, which needs
   * both the members injector and the view provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads the Application from the app component on every get() without caching it, and throws
    // NullPointerException if the component returns null.
    this.applicationProvider =
        new Factory<Application>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          public final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.filePresenterMembersInjector =
        FileBrowsePresenter_MembersInjector.create(applicationProvider, baseDynamicRepositoryProvider);

    this.viewProvider =
        FileBrowsePresenterModule_ProvideFileBrowseContractViewFactory.create(builder.module);

    this.filePresenterProvider =
        FileBrowsePresenter_Factory.create(filePresenterMembersInjector, viewProvider);

    this.fileActivityMembersInjector =
        FileBrowseActivity_MembersInjector.create(filePresenterProvider);
  }

  /**
   * The presenter factory behind this injector builds a new presenter on each request.
   */
  @Override
  public void inject(FileBrowseActivity fileBrowseActivity) {
    fileActivityMembersInjector.injectMembers(fileBrowseActivity);
  }

  public static final class Builder {
    public FileBrowsePresenterModule module;

    public AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here with IllegalStateException naming its
     * type, before any wiring happens.
     */
    public FileBrowseComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            FileBrowsePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFileBrowseComponent(this);
    }

    /**
     * Null is rejected at once, so build() fails only when a setter was never called.
     */
    public Builder setModule(FileBrowsePresenterModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
