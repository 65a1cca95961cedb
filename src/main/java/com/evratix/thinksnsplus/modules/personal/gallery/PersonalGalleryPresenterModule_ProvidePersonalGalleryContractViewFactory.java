/*
 * Adapts PersonalGalleryPresenterModule.provideView() into a Factory so that the gallery presenter
 * factory can request its contract view through a provider.
 */
package com.evratix.thinksnsplus.modules.personal.gallery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalGalleryPresenterModule_ProvidePersonalGalleryContractViewFactory
    implements Factory<PersonalGalleryContract.View> {
  public final PersonalGalleryPresenterModule module;

  public PersonalGalleryPresenterModule_ProvidePersonalGalleryContractViewFactory(
      PersonalGalleryPresenterModule module) {
    this.module = module;
  }

  @Override
  public PersonalGalleryContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalGalleryContract.View> create(
      PersonalGalleryPresenterModule module) {
    return new PersonalGalleryPresenterModule_ProvidePersonalGalleryContractViewFactory(module);
  }
}
