/*
 * Adapts SendCodePresenterModule.provideView() to a Factory so the view can be handed as a
 * provider to the presenter factory. Each get() calls the module again.
 */
package com.evratix.thinksnsplus.modules.newlogin.sendcode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SendCodePresenterModule_ProvideSendCodeContractViewFactory
    implements Factory<SendCodeContract.View> {
  public final SendCodePresenterModule module;

  public SendCodePresenterModule_ProvideSendCodeContractViewFactory(
      SendCodePresenterModule module) {
    this.module = module;
  }

  @Override
  public SendCodeContract.View get() {
    // A null view from the module throws NullPointerException with this message before the
    // SendCodePresenter constructor sees it.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SendCodeContract.View> create(SendCodePresenterModule module) {
    return new SendCodePresenterModule_ProvideSendCodeContractViewFactory(module);
  }
}
