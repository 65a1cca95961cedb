/*
 * The Builder collects a ScanCodeModule and an AppComponent, and build refuses to proceed without
 * either. inject gives the activity a supplier that builds a ScanCodePresenter over the module's
 * view, supplies the application and runs the method injection.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.internal.Preconditions;

/**
 * Written in the form Dagger generates: builds the scan screen's presenter over the module's view and hands it
 * to the activity.
 */
public final class DaggerScanCodeComponent implements ScanCodeComponent {
  /**
   * The builder is kept as the component's state, so later setter calls on it change what the
   * supplier reads.
   */
  private final Builder builder;

  private DaggerScanCodeComponent(Builder builder) {
    this.builder = builder;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ScanCodeActivity activity) {
    // Presenter creation is wrapped in a supplier, so each invocation builds a new presenter and
    // reads the builder at that moment.
    BaseActivity_MembersInjector.injectPresenter(activity, () -> {
      ScanCodePresenter presenter = new ScanCodePresenter(builder.module.provideScanCodeContractView());
      BasePresenter_MembersInjector.injectApplication(presenter, builder.appComponent::Application);
      BasePresenter_MembersInjector.injectMethods(presenter);
      return presenter;
    });
  }

  public static final class Builder {
    private ScanCodeModule module;
    private AppComponent appComponent;

    /**
     * The constructor is private, so the only way to get a builder is builder().
     */
    private Builder() {}

    public ScanCodeComponent build() {
      // The setters already reject null through checkNotNull, so build only fails when a setter
      // was never called.
      if (module == null) {
        throw new IllegalStateException(ScanCodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerScanCodeComponent(this);
    }

    public Builder scanCodeModule(ScanCodeModule module) {
      // A null module throws here at once rather than later inside the supplier.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
