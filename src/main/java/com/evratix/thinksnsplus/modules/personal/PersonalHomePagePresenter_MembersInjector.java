/*
 * Fills the fields of a PersonalHomePagePresenter that are not set through its constructor. It
 * holds four providers: application, BaseDynamicRepository, UpLoadRepository and
 * UserInfoBeanGreenDaoImpl. When injectMembers runs, it first applies the BasePresenter steps,
 * then the AppBasePresenter step, and last sets the two fields declared on this presenter.
 */
package com.evratix.thinksnsplus.modules.personal;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalHomePagePresenter_MembersInjector
    implements MembersInjector<PersonalHomePagePresenter> {
  public final Provider<Application> application;

  public final Provider<BaseDynamicRepository> baseDynamicRepository;

  public final Provider<UpLoadRepository> upLoadRepository;

  public final Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImpl;

  public PersonalHomePagePresenter_MembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<UpLoadRepository> upLoadRepository,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImpl) {
    this.application = application;
    this.baseDynamicRepository = baseDynamicRepository;
    this.upLoadRepository = upLoadRepository;
    this.userInfoBeanGreenDaoImpl = userInfoBeanGreenDaoImpl;
  }

  public static MembersInjector<PersonalHomePagePresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<UpLoadRepository> upLoadRepository,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImpl) {
    return new PersonalHomePagePresenter_MembersInjector(
        application, baseDynamicRepository, upLoadRepository, userInfoBeanGreenDaoImpl);
  }

  @Override
  public void injectMembers(PersonalHomePagePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself, so BasePresenter_MembersInjector decides when to call get().
    BasePresenter_MembersInjector.injectApplication(instance, application);
    // Takes no provider; it runs whatever method injection the base presenter declares after its
    // application field is set.
    BasePresenter_MembersInjector.injectMethods(instance);
    // Sets the BaseDynamicRepository declared on the app-level base presenter, again passing the
    // provider rather than a value.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepository);
    // Calls get() directly, so each injection receives whatever instance the UpLoadRepository
    // factory produces at that moment.
    instance.mUpLoadRepository = upLoadRepository.get();
    // Assigned last; like the line above, it writes straight to the presenter field.
    instance.userInfoBeanGreenDao = userInfoBeanGreenDaoImpl.get();
  }
}
