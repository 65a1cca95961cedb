/*
 * The Dagger component for the post detail activity. It is fragment-scoped, takes shared objects
 * from AppComponent, gets the view and sharing objects from its two modules, and injects the
 * activity.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {DynamicDetailPresenterModule.class, ShareModule.class})
public interface DynamicDetailPresenterCompnent extends InjectComponent<DynamicDetailActivity> {
}
