/*
 * Adapts PersonalHomePagePresenterModule.provideView() to a Factory so that the presenter factory
 * can request the contract view like any other dependency.
 */
package com.evratix.thinksnsplus.modules.personal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalHomePagePresenterModule_ProvidePersonalHomePageContractViewFactory
    implements Factory<PersonalHomePageContract.View> {
  public final PersonalHomePagePresenterModule module;

  public PersonalHomePagePresenterModule_ProvidePersonalHomePageContractViewFactory(
      PersonalHomePagePresenterModule module) {
    this.module = module;
  }

  @Override
  public PersonalHomePageContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalHomePageContract.View> create(
      PersonalHomePagePresenterModule module) {
    return new PersonalHomePagePresenterModule_ProvidePersonalHomePageContractViewFactory(module);
  }
}
