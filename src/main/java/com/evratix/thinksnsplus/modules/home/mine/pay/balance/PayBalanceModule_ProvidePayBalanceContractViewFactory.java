/*
 * Supplies the pay-balance contract view by calling the module's providePayBalanceContractView on
 * every get. A null return raises a NullPointerException here instead of reaching the presenter's
 * constructor.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.balance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayBalanceModule_ProvidePayBalanceContractViewFactory
    implements Factory<PayBalanceContract.View> {
  public final PayBalanceModule module;

  public PayBalanceModule_ProvidePayBalanceContractViewFactory(PayBalanceModule module) {
    this.module = module;
  }

  @Override
  public PayBalanceContract.View get() {
    return Preconditions.checkNotNull(
        module.providePayBalanceContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Keeps a reference to the module, and the component passes the Builder's module in.
   */
  public static Factory<PayBalanceContract.View> create(PayBalanceModule module) {
    return new PayBalanceModule_ProvidePayBalanceContractViewFactory(module);
  }
}
