/*
 * Supplies a PayBalanceActivity with its presenter. injectMembers rejects a null activity and then
 * passes the presenter provider to the base activity's injector, so the presenter is set through
 * the base class's member.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.balance;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayBalanceActivity_MembersInjector
    implements MembersInjector<PayBalanceActivity> {
  public final Provider<PayBalancePresenter> presenterProvider;

  public PayBalanceActivity_MembersInjector(Provider<PayBalancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayBalanceActivity> create(
      Provider<PayBalancePresenter> presenterProvider) {
    return new PayBalanceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayBalanceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself rather than a presenter, leaving the base injector to call get.
    // Each get yields a new presenter.
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
