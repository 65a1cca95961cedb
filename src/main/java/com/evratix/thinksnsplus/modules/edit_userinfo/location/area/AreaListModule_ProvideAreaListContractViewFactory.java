/*
 * Supplies the area list view on each get call by asking the module again, with no caching, and
 * turns a null result into a NullPointerException with the given message.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.location.area;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AreaListModule_ProvideAreaListContractViewFactory implements Factory<AreaListContract.View> {
  public final AreaListModule module;

  public AreaListModule_ProvideAreaListContractViewFactory(AreaListModule module) {
    this.module = module;
  }

  @Override
  public AreaListContract.View get() {
    return Preconditions.checkNotNull(module.provideAreaListContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AreaListContract.View> create(AreaListModule module) {
    return new AreaListModule_ProvideAreaListContractViewFactory(module);
  }
}
