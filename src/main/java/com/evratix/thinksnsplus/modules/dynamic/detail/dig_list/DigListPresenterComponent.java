package com.evratix.thinksnsplus.modules.dynamic.detail.dig_list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * Builds DigListActivity's presenter in fragment scope from AppComponent's bindings and
 * DigListPresenterModule's view, and injects it through the inherited inject method.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = DigListPresenterModule.class)
public interface DigListPresenterComponent extends InjectComponent<DigListActivity> {
}
