/*
 * Injects AddUserRemarkTagActivity's presenter by forwarding mPresenterProvider to the base
 * activity's injection helper.
 */
package com.evratix.thinksnsplus.modules.users.remark;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddUserRemarkTagActivity_MembersInjector implements MembersInjector<AddUserRemarkTagActivity> {
  public final Provider<AddUserRemarkTagPresenter> mPresenterProvider;

  public AddUserRemarkTagActivity_MembersInjector(
      Provider<AddUserRemarkTagPresenter> mPresenterProvider) {

    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddUserRemarkTagActivity> create(
      Provider<AddUserRemarkTagPresenter> mPresenterProvider) {
    return new AddUserRemarkTagActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddUserRemarkTagActivity instance) {

    // Fails fast on a null activity before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // The provider is passed rather than a presenter, so the helper decides when get(), and
    // therefore presenter construction, happens.
    BaseActivity_MembersInjector.injectPresenter(instance, mPresenterProvider);
  }
}
