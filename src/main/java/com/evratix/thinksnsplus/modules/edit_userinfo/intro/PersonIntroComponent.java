/*
 * Dagger component for the detail editor, fragment scoped, with AppComponent's bindings and the
 * view from PersonIntroPresenterModule.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.intro;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = PersonIntroPresenterModule.class)
public interface PersonIntroComponent {
    void inject(PersonIntroActivity activity);
}
