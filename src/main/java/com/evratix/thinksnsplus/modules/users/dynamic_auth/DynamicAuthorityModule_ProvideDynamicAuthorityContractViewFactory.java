/*
 * Adapts DynamicAuthorityModule.provideView to the Factory interface, so every get() calls the
 * module again and returns its view. create is the static entry the component uses.
 */
package com.evratix.thinksnsplus.modules.users.dynamic_auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicAuthorityModule_ProvideDynamicAuthorityContractViewFactory
    implements Factory<DynamicAuthorityContract.View> {
  public final DynamicAuthorityModule module;

  public DynamicAuthorityModule_ProvideDynamicAuthorityContractViewFactory(
      DynamicAuthorityModule module) {
    this.module = module;
  }

  @Override
  public DynamicAuthorityContract.View get() {
    // If provideView returns null, this throws NullPointerException with this message, so a null
    // view never reaches the presenter's constructor.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DynamicAuthorityContract.View> create(DynamicAuthorityModule module) {
    return new DynamicAuthorityModule_ProvideDynamicAuthorityContractViewFactory(module);
  }
}
