/*
 * Creates PersonalHomePagePresenter instances in two steps. First it calls the constructor with
 * the contract view and the SendDynamicDataBeanV2GreenDaoImpl, each taken from its provider. Then
 * it runs the presenter members injector so that the remaining fields are filled before the object
 * is handed out.
 */
package com.evratix.thinksnsplus.modules.personal;

import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalHomePagePresenter_Factory
    implements Factory<PersonalHomePagePresenter> {
  public final MembersInjector<PersonalHomePagePresenter> membersInjector;

  public final Provider<PersonalHomePageContract.View> contractViewProvider;

  public final Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider;

  public PersonalHomePagePresenter_Factory(
      MembersInjector<PersonalHomePagePresenter> membersInjector,
      Provider<PersonalHomePageContract.View> contractViewProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider) {
    this.membersInjector = membersInjector;
    this.contractViewProvider = contractViewProvider;
    this.sendDynamicDataBeanProvider = sendDynamicDataBeanProvider;
  }

  @Override
  public PersonalHomePagePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new PersonalHomePagePresenter(
            contractViewProvider.get(), sendDynamicDataBeanProvider.get()));
  }

  /**
   * Static entry point used by the component; it only stores the three arguments, so no provider
   * is called until get() runs.
   */
  public static Factory<PersonalHomePagePresenter> create(
      MembersInjector<PersonalHomePagePresenter> membersInjector,
      Provider<PersonalHomePageContract.View> contractViewProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider) {
    return new PersonalHomePagePresenter_Factory(
        membersInjector, contractViewProvider, sendDynamicDataBeanProvider);
  }
}
