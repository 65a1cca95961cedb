/*
 * Injects a PhoneBookActivity by handing its presenter provider to the base activity's injector. A
 * null activity is rejected with a NullPointerException before anything else is touched.
 */
package com.evratix.thinksnsplus.modules.home.phonebook;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneBookActivity_MembersInjector implements MembersInjector<PhoneBookActivity> {
  /**
   * Backed by PhoneBookPresenter_Factory in the component, so each get yields a new presenter.
   */
  public final Provider<PhoneBookPresenter> presenterProvider;

  public PhoneBookActivity_MembersInjector(Provider<PhoneBookPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhoneBookActivity> create(Provider<PhoneBookPresenter> presenterProvider) {  
    return new PhoneBookActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PhoneBookActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
