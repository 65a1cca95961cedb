/*
 * Dagger component that injects DynamicListFragment, using AppComponent's objects and the view
 * from DynamicListPresenterModule.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.base;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = DynamicListPresenterModule.class)
public interface DynamicListComponent extends InjectComponent<DynamicListFragment> {
}
