/*
 * Supplies the more-info view by calling provideView() on the held UserMoreInfoModule at each
 * get(). The module, not this factory, decides whether the same view comes back each time.
 */
package com.evratix.thinksnsplus.modules.users.info.moreinfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserMoreInfoModule_ProvideUserMoreInfContraceViewFactory
    implements Factory<UserMoreInfContrace.View> {
  public final UserMoreInfoModule module;

  public UserMoreInfoModule_ProvideUserMoreInfContraceViewFactory(UserMoreInfoModule module) {
    this.module = module;
  }

  @Override
  public UserMoreInfContrace.View get() {
    // A null view from the module becomes a NullPointerException here instead of reaching the
    // presenter constructor.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserMoreInfContrace.View> create(UserMoreInfoModule module) {
    return new UserMoreInfoModule_ProvideUserMoreInfContraceViewFactory(module);
  }
}
