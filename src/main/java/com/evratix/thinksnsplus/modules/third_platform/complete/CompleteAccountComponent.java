/*
 * Dagger component for the account-completion screen: it draws shared objects from AppComponent
 * and the view from CompleteAccountPresenterModule, then injects the activity.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = CompleteAccountPresenterModule.class)
public interface CompleteAccountComponent {
    void inject(CompleteAccountActivity activity);
}
