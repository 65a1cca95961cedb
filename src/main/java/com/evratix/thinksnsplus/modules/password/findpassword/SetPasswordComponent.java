/*
 * Declares the Dagger component that injects SetPasswordActivity, depending on AppComponent,
 * taking its view from SetPasswordPresenterModule, in fragment scope.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SetPasswordPresenterModule.class)
public interface SetPasswordComponent extends InjectComponent<SetPasswordActivity> {
}
