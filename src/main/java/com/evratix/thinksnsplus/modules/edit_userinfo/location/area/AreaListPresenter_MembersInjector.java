/*
 * Fills a new area list presenter's injected state from three providers. It sets the application
 * and runs method injection through the base presenter injector, sets the repository through the
 * app-level presenter injector, and then assigns the location dao field directly.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.location.area;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.LocationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AreaListPresenter_MembersInjector implements MembersInjector<AreaListPresenter> {
  public final Provider<Application> applicationProvider;

  public final Provider<BaseDynamicRepository> repositoryProvider;

  public final Provider<LocationBeanGreenDaoImpl> greenDaoProvider;

  public AreaListPresenter_MembersInjector(Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<LocationBeanGreenDaoImpl> greenDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.greenDaoProvider = greenDaoProvider;
  }

  public static MembersInjector<AreaListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> repositoryProvider,
      Provider<LocationBeanGreenDaoImpl> greenDaoProvider) {
    return new AreaListPresenter_MembersInjector(applicationProvider, repositoryProvider, greenDaoProvider);
  }

  @Override
  public void injectMembers(AreaListPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order goes from base class to subclass: base presenter members first, including its
    // injected methods, then the app base repository, then this class's own field.
    BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, repositoryProvider);
    // The provider's get runs here, once per injected presenter, so the field holds whatever
    // instance that provider returns at this moment.
    instance.mLocationBeanGreenDao = greenDaoProvider.get();
  }
}
