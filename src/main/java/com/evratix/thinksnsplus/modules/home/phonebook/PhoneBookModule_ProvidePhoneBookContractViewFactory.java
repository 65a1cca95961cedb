/*
 * Adapts PhoneBookModule.provideView into a Dagger Factory. It calls the module on every get and
 * turns a null view into a NullPointerException with the quoted message.
 */
package com.evratix.thinksnsplus.modules.home.phonebook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneBookModule_ProvidePhoneBookContractViewFactory implements Factory<PhoneBookContract.View> {
  public final PhoneBookModule module;

  public PhoneBookModule_ProvidePhoneBookContractViewFactory(PhoneBookModule module) {  
    this.module = module;
  }

  @Override
  public PhoneBookContract.View get() {  
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator used by the component; it only wraps the given module.
   */
  public static Factory<PhoneBookContract.View> create(PhoneBookModule module) {  
    return new PhoneBookModule_ProvidePhoneBookContractViewFactory(module);
  }
}
