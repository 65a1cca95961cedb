/*
 * Declares the Dagger component that injects PersonalHomePageActivity, depending on AppComponent,
 * taking its view from PersonalHomePagePresenterModule, in fragment scope.
 */
package com.evratix.thinksnsplus.modules.personal;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = PersonalHomePagePresenterModule.class)
public interface PersonalHomePageComponent extends InjectComponent<PersonalHomePageActivity> {
}
