/*
 * Sets the presenter on a PersonalGalleryActivity by passing its stored presenter provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.personal.gallery;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalGalleryActivity_MembersInjector
    implements MembersInjector<PersonalGalleryActivity> {
  public final Provider<PersonalGalleryPresenter> presenterProvider;

  public PersonalGalleryActivity_MembersInjector(
      Provider<PersonalGalleryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalGalleryActivity> create(
      Provider<PersonalGalleryPresenter> presenterProvider) {
    return new PersonalGalleryActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalGalleryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
