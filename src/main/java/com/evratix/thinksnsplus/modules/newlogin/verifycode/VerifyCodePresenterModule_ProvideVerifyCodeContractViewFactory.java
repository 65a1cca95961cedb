/*
 * Adapts VerifyCodePresenterModule.provideView() to the Factory interface, so the view can be
 * handed as a Provider to the presenter's factory.
 */
package com.evratix.thinksnsplus.modules.newlogin.verifycode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyCodePresenterModule_ProvideVerifyCodeContractViewFactory
    implements Factory<VerifyCodeContract.View> {
  public final VerifyCodePresenterModule module;

  public VerifyCodePresenterModule_ProvideVerifyCodeContractViewFactory(
      VerifyCodePresenterModule module) {
    this.module = module;
  }

  @Override
  public VerifyCodeContract.View get() {
    // The module is asked on every get(); a null view throws NullPointerException here rather than
    // reaching the presenter constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VerifyCodeContract.View> create(VerifyCodePresenterModule module) {
    return new VerifyCodePresenterModule_ProvideVerifyCodeContractViewFactory(module);
  }
}
