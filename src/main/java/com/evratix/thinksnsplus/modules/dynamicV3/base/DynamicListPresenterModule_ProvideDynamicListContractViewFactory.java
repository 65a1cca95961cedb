/*
 * Exposes the module's provideDynamicListContractView method as a Factory, so the component can
 * obtain the list view like any other dependency.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DynamicListPresenterModule_ProvideDynamicListContractViewFactory
    implements Factory<BaseDynamicListContract.View<?>> {
  public final DynamicListPresenterModule module;

  public DynamicListPresenterModule_ProvideDynamicListContractViewFactory(
      DynamicListPresenterModule module) {
    this.module = module;
  }

  @Override
  public BaseDynamicListContract.View<?> get() {
    return Preconditions.checkNotNull(
        module.provideDynamicListContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseDynamicListContract.View<?>> create(DynamicListPresenterModule module) {
    return new DynamicListPresenterModule_ProvideDynamicListContractViewFactory(module);
  }
}
