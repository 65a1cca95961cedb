/*
 * Creates PhoneBookPresenter instances: get builds a new presenter from the current view, then
 * runs the members injector on it before returning it.
 */
package com.evratix.thinksnsplus.modules.home.phonebook;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhoneBookPresenter_Factory implements Factory<PhoneBookPresenter> {
  public final MembersInjector<PhoneBookPresenter> membersInjector;

  public final Provider<PhoneBookContract.View> viewProvider;

  public PhoneBookPresenter_Factory(MembersInjector<PhoneBookPresenter> membersInjector, Provider<PhoneBookContract.View> viewProvider) {  
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public PhoneBookPresenter get() {  
    // Constructor first, injection second, so nothing the members injector sets is available yet
    // inside the PhoneBookPresenter constructor.
    return MembersInjectors.injectMembers(membersInjector, new PhoneBookPresenter(viewProvider.get()));
  }

  public static Factory<PhoneBookPresenter> create(MembersInjector<PhoneBookPresenter> membersInjector, Provider<PhoneBookContract.View> viewProvider) {  
    return new PhoneBookPresenter_Factory(membersInjector, viewProvider);
  }
}
