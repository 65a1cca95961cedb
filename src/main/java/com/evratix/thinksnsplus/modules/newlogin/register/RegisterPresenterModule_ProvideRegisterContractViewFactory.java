/*
 * Adapts RegisterPresenterModule.provideView() to a Factory so the view can be passed as a
 * provider into the presenter factory. Each get() calls the module again.
 */
package com.evratix.thinksnsplus.modules.newlogin.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterPresenterModule_ProvideRegisterContractViewFactory
    implements Factory<RegisterContract.View> {
  public final RegisterPresenterModule module;

  public RegisterPresenterModule_ProvideRegisterContractViewFactory(
      RegisterPresenterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    // A null view from the module throws NullPointerException with this message instead of
    // reaching the RegisterPresenter constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.View> create(RegisterPresenterModule module) {
    return new RegisterPresenterModule_ProvideRegisterContractViewFactory(module);
  }
}
