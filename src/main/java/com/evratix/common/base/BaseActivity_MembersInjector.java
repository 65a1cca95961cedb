/*
 * Sets BaseActivity's injected presenter from a Provider. injectMembers rejects a null activity
 * and then hands off to the static injectPresenter, which other code can also call directly.
 */
package com.evratix.common.base;

import com.evratix.common.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates: sets BaseActivity's presenter.
 */
public final class BaseActivity_MembersInjector<P extends BasePresenter> implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends BasePresenter> MembersInjector<BaseActivity<P>> create(Provider<P> mPresenterProvider) {
    return new BaseActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectPresenter(instance, mPresenterProvider);
  }

  public static <P extends BasePresenter> void injectPresenter(BaseActivity<P> instance, Provider<P> mPresenterProvider) {
    // Calls get on every injection, so whether two activities share one presenter depends on the
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }
}
