/*
 * Creates a new PayBalancePresenter on every get. It fetches the view, passes it to the
 * constructor, and then runs the members injector, which fills in the application and the
 * repository.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.balance;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayBalancePresenter_Factory implements Factory<PayBalancePresenter> {
  public final MembersInjector<PayBalancePresenter> membersInjector;

  public final Provider<PayBalanceContract.View> viewProvider;

  public PayBalancePresenter_Factory(
      MembersInjector<PayBalancePresenter> membersInjector,
      Provider<PayBalanceContract.View> viewProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public PayBalancePresenter get() {
    // The members are injected only after the constructor returns, so the constructor cannot use
    // the application or the repository. Only the view is available to it.
    return MembersInjectors.injectMembers(
        membersInjector, new PayBalancePresenter(viewProvider.get()));
  }

  public static Factory<PayBalancePresenter> create(
      MembersInjector<PayBalancePresenter> membersInjector,
      Provider<PayBalanceContract.View> viewProvider) {
    return new PayBalancePresenter_Factory(membersInjector, viewProvider);
  }
}
