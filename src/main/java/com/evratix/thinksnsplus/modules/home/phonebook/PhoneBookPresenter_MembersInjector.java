/*
 * Fills in a PhoneBookPresenter's inherited fields after construction. injectMembers rejects a
 * null presenter and then sets the Application through the base presenter's injector. It next runs
 * that injector's injectMethods step and finally sets the dynamic repository through
 * AppBasePresenter's injector. The four providers arrive once, through create or the constructor.
 */
package com.evratix.thinksnsplus.modules.home.phonebook;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneBookPresenter_MembersInjector implements MembersInjector<PhoneBookPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public final Provider<UserInfoBeanGreenDaoImpl> userInfoBeanDaoProvider;

  /**
   * Parameter order is application, dynamic repository, user repository, user DAO; the component
   * passes its providers in this same order.
   */
  public PhoneBookPresenter_MembersInjector(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<UserInfoBeanGreenDaoImpl> userInfoBeanDaoProvider) {  
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.userInfoBeanDaoProvider = userInfoBeanDaoProvider;
  }

  public static MembersInjector<PhoneBookPresenter> create(Provider<Application> applicationProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<UserInfoBeanGreenDaoImpl> userInfoBeanDaoProvider) {  
    return new PhoneBookPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, userInfoRepositoryProvider, userInfoBeanDaoProvider);
  }

  @Override
  public void injectMembers(PhoneBookPresenter instance) {  
    // A null presenter fails here with a plain message, not somewhere inside one of the base
    // injectors.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BasePresenter's injector runs before AppBasePresenter's, and injectMethods runs only after
    // the Application has been set.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
    // The user repository and DAO are the app's own (AppBasePresenter's getters).
  }
}
