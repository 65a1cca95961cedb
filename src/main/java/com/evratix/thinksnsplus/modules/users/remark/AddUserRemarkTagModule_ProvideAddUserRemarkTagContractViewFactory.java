/*
 * Supplies the remark-tag view by calling provideView() on the held AddUserRemarkTagModule at each
 * get(). The module decides whether the same view is returned every time.
 */
package com.evratix.thinksnsplus.modules.users.remark;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddUserRemarkTagModule_ProvideAddUserRemarkTagContractViewFactory
    implements Factory<AddUserRemarkTagContract.View> {
  public final AddUserRemarkTagModule module;

  public AddUserRemarkTagModule_ProvideAddUserRemarkTagContractViewFactory(
      AddUserRemarkTagModule module) {
    this.module = module;
  }

  @Override
  public AddUserRemarkTagContract.View get() {
    // A null view from the module becomes a NullPointerException here instead of being passed to
    // the presenter.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddUserRemarkTagContract.View> create(AddUserRemarkTagModule module) {
    return new AddUserRemarkTagModule_ProvideAddUserRemarkTagContractViewFactory(module);
  }
}
