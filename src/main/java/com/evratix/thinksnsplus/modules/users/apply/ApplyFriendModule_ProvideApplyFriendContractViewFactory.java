/*
 * Supplies the ApplyFriend view by calling provideView() on the held module at every get(), with
 * no caching, and throws NullPointerException with the message below when the module returns null.
 */
package com.evratix.thinksnsplus.modules.users.apply;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplyFriendModule_ProvideApplyFriendContractViewFactory
    implements Factory<ApplyFriendContract.View> {
  public final ApplyFriendModule module;

  public ApplyFriendModule_ProvideApplyFriendContractViewFactory(ApplyFriendModule module) {
    this.module = module;
  }

  @Override
  public ApplyFriendContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplyFriendContract.View> create(ApplyFriendModule module) {
    return new ApplyFriendModule_ProvideApplyFriendContractViewFactory(module);
  }
}
