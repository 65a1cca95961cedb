/*
 * Fragment-scoped component that depends on an AppComponent and BlackListPresenterModule and
 * injects a BlackListFragment through InjectComponent.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = BlackListPresenterModule.class)
public interface BlackListPresenterComponent extends InjectComponent<BlackListFragment> {
}
