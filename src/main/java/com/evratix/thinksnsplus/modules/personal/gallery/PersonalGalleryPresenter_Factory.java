package com.evratix.thinksnsplus.modules.personal.gallery;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Creates PersonalGalleryPresenter instances from a single constructor argument, the contract
 * view, and then fills all remaining fields with the presenter members injector before returning.
 */
public final class PersonalGalleryPresenter_Factory implements Factory<PersonalGalleryPresenter> {
  public final MembersInjector<PersonalGalleryPresenter> membersInjector;

  public final Provider<PersonalGalleryContract.View> contractViewProvider;

  public PersonalGalleryPresenter_Factory(
      MembersInjector<PersonalGalleryPresenter> membersInjector,
      Provider<PersonalGalleryContract.View> contractViewProvider) {
    this.membersInjector = membersInjector;
    this.contractViewProvider = contractViewProvider;
  }

  @Override
  public PersonalGalleryPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new PersonalGalleryPresenter(contractViewProvider.get()));
  }

  /**
   * Stores its arguments only; no provider is called until get().
   */
  public static Factory<PersonalGalleryPresenter> create(
      MembersInjector<PersonalGalleryPresenter> membersInjector,
      Provider<PersonalGalleryContract.View> contractViewProvider) {
    return new PersonalGalleryPresenter_Factory(membersInjector, contractViewProvider);
  }
}
