/*
 * Populates a SendCodePresenter after construction. It first fills the inherited Application, runs
 * the base method injection and sets the BaseDynamicRepository. It then assigns its own
 * verifyCodeRepository and accountBeanGreenDao fields. The four providers are stored at creation
 * and only read inside injectMembers, so each injection receives whatever they return then.
 */
package com.evratix.thinksnsplus.modules.newlogin.sendcode;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.AccountBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.VertifyCodeRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendCodePresenter_MembersInjector
    implements MembersInjector<SendCodePresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> repositoryProvider;

  public final Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider;

  public final Provider<AccountBeanGreenDaoImpl> accountBeanProvider;

  public SendCodePresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider,
      Provider<AccountBeanGreenDaoImpl> accountBeanProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.vertifyCodeRepositoryProvider = vertifyCodeRepositoryProvider;
    this.accountBeanProvider = accountBeanProvider;
  }

  @Override
  public void injectMembers(SendCodePresenter instance) {
    // Checked before any provider is called, so nothing is built for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The application is set before injectMethods and the repositories after it, so anything
    // injectMethods triggers can rely on the application but not on any repository or the DAO.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    // These two fields are written directly on the instance after the inherited ones, so they
    // remain null until this point of injection.
    instance.verifyCodeRepository = vertifyCodeRepositoryProvider.get();
    instance.accountBeanGreenDao = accountBeanProvider.get();
  }

  public static MembersInjector<SendCodePresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<VertifyCodeRepository> vertifyCodeRepositoryProvider,
      Provider<AccountBeanGreenDaoImpl> accountBeanProvider) {
    return new SendCodePresenter_MembersInjector(
        applicationProvider, repositoryProvider, vertifyCodeRepositoryProvider, accountBeanProvider);
  }
}
