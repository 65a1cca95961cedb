/*
 * Fills the non-constructor fields of a PersonalGalleryPresenter. It holds five providers:
 * application, BaseDynamicRepository, and three local DAO wrappers for user info, dynamic details
 * and dynamic comments. When injectMembers runs, it applies the base presenter steps first, then
 * the app-level repository, and last sets the three DAO fields declared on this presenter. The
 * component builds one such injector and reuses it for every presenter its factory produces.
 */
package com.evratix.thinksnsplus.modules.personal.gallery;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalGalleryPresenter_MembersInjector
    implements MembersInjector<PersonalGalleryPresenter> {
  /**
   * Passed on as a provider, not resolved here, so the base presenter injector controls when the
   * Application is read.
   */
  public final Provider<Application> application;

  public final Provider<BaseDynamicRepository> baseDynamicRepository;

  /**
   * These three DAO providers are each resolved with get() on every injectMembers call, not when
   * the injector is created.
   */
  public final Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImpl;

  public final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImpl;

  public final Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImpl;

  public PersonalGalleryPresenter_MembersInjector(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImpl,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImpl,
      Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImpl) {
    this.application = application;
    this.baseDynamicRepository = baseDynamicRepository;
    this.userInfoBeanGreenDaoImpl = userInfoBeanGreenDaoImpl;
    this.dynamicDetailBeanGreenDaoImpl = dynamicDetailBeanGreenDaoImpl;
    this.dynamicCommentBeanGreenDaoImpl = dynamicCommentBeanGreenDaoImpl;
  }

  public static MembersInjector<PersonalGalleryPresenter> create(
      Provider<Application> application,
      Provider<BaseDynamicRepository> baseDynamicRepository,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImpl,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImpl,
      Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImpl) {
    return new PersonalGalleryPresenter_MembersInjector(
        application,
        baseDynamicRepository,
        userInfoBeanGreenDaoImpl,
        dynamicDetailBeanGreenDaoImpl,
        dynamicCommentBeanGreenDaoImpl);
  }

  @Override
  public void injectMembers(PersonalGalleryPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectApplication(instance, application);
    // Has no provider argument; it runs the method injection the base presenter declares, after
    // its application field is set.
    BasePresenter_MembersInjector.injectMethods(instance);
    // Writes the repository field declared on the app-level base presenter through that class's
    // injector, handing over the provider.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(
        instance, baseDynamicRepository);
    // Each get() here returns whatever the corresponding DAO factory produces at that moment. The
    // three assignments are independent of one another, so their relative order does not matter,
    // but they must stay after the base-class steps above.
    instance.userInfoBeanGreenDaoImpl = userInfoBeanGreenDaoImpl.get();
    instance.dynamicDetailBeanGreenDaoImpl = dynamicDetailBeanGreenDaoImpl.get();
    instance.dynamicCommentBeanGreenDaoImpl = dynamicCommentBeanGreenDaoImpl.get();
  }
}
