/*
 * Sets the presenter on a PersonalHomePageActivity by passing the stored presenter provider to
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.personal;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalHomePageActivity_MembersInjector
    implements MembersInjector<PersonalHomePageActivity> {
  public final Provider<PersonalHomePagePresenter> presenterProvider;

  public PersonalHomePageActivity_MembersInjector(
      Provider<PersonalHomePagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PersonalHomePageActivity> create(
      Provider<PersonalHomePagePresenter> presenterProvider) {
    return new PersonalHomePageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PersonalHomePageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
