/*
 * Adapts UsersInformationModule.provideView to the Factory interface, so every get() calls the
 * module again and returns its view. create is the static entry the component uses.
 */
package com.evratix.thinksnsplus.modules.users.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UsersInformationModule_ProvideUsersInformationContractViewFactory
    implements Factory<UsersInformationContract.View> {
  public final UsersInformationModule module;

  public UsersInformationModule_ProvideUsersInformationContractViewFactory(
      UsersInformationModule module) {
    this.module = module;
  }

  @Override
  public UsersInformationContract.View get() {
    // If provideView returns null, this throws NullPointerException with this message, so a null
    // view never reaches the presenter's constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UsersInformationContract.View> create(UsersInformationModule module) {
    return new UsersInformationModule_ProvideUsersInformationContractViewFactory(module);
  }
}
