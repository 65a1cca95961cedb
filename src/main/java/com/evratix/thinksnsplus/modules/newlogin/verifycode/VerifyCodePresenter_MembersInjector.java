/*
 * Fills a VerifyCodePresenter's fields after construction, drawing each dependency from its own
 * provider. The base-class parts are handled first through the BasePresenter and AppBasePresenter
 * injectors, and then the two presenter-specific fields are set directly. Each injectMembers call
 * fetches from every provider again, so the presenter gets whatever those providers return at that
 * moment.
 */
package com.evratix.thinksnsplus.modules.newlogin.verifycode;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyCodePresenter_MembersInjector
    implements MembersInjector<VerifyCodePresenter> {
  public final Provider<Application> applicationProvider;
  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  public final Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider;
  public final Provider<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplProvider;

  public VerifyCodePresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider,
      Provider<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.vertifyCodeRepositoryProvider = vertifyCodeRepositoryProvider;
    this.accountBeanGreenDaoImplProvider = accountBeanGreenDaoImplProvider;
  }

  public static MembersInjector<VerifyCodePresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider,
      Provider<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplProvider) {
    return new VerifyCodePresenter_MembersInjector(
        applicationProvider,
        baseDynamicRepositoryProvider,
        vertifyCodeRepositoryProvider,
        accountBeanGreenDaoImplProvider);
  }

  @Override
  public void injectMembers(VerifyCodePresenter instance) {
    // A null presenter is rejected here, before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order follows the class hierarchy. The base presenter's Application is set before
    // injectMethods runs, so any injected method there can already read it; the AppBasePresenter
    // repository follows.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(
        instance, baseDynamicRepositoryProvider);
    // These fields are assigned directly from this class, so they must stay accessible within the
    // package and non-final in VerifyCodePresenter.
    instance.mVerifyCodeRepository = vertifyCodeRepositoryProvider.get();
    instance.mAccountBeanGreenDao = accountBeanGreenDaoImplProvider.get();
  }
}
