/*
 * Fills the injectable fields of a UsersInformationPresenter after it has been constructed.
 * injectMembers rejects null, then runs four steps in order: the Application and injectMethods
 * through the base presenter helper, then the BaseDynamicRepository through the app-level helper,
 * then the presenter's own RequestFriendGreenDaoImpl field. The first three steps pass providers
 * on unresolved; only the last resolves one here.
 */
package com.evratix.thinksnsplus.modules.users.info;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.RequestFriendGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsersInformationPresenter_MembersInjector
    implements MembersInjector<UsersInformationPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> repositoryProvider;

  public final Provider<RequestFriendGreenDaoImpl> requestFriendGreenDaoImplProvider;

  public UsersInformationPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<RequestFriendGreenDaoImpl> requestFriendGreenDaoImplProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.requestFriendGreenDaoImplProvider = requestFriendGreenDaoImplProvider;
  }

  public static MembersInjector<UsersInformationPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<RequestFriendGreenDaoImpl> requestFriendGreenDaoImplProvider) {
    return new UsersInformationPresenter_MembersInjector(
        applicationProvider, repositoryProvider, requestFriendGreenDaoImplProvider);
  }

  @Override
  public void injectMembers(UsersInformationPresenter instance) {
    // A null presenter throws NullPointerException here, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Application is set first, so injectMethods on the next line runs with it already in
    // place but before the repository and the DAO are set.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    // Unlike the three steps above, this assigns mRequestFriendGreenDaoImpl directly and calls
    // get() right away, so whatever the DAO provider returns at this moment is stored. This step
    // runs last, after the base-class fields are set.
    instance.mRequestFriendGreenDaoImpl = requestFriendGreenDaoImplProvider.get();
  }
}
