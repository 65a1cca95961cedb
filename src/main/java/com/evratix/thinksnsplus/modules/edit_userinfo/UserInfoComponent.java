/*
 * Dagger component for the profile screen, fragment scoped, taking app-wide bindings from
 * AppComponent and the view from UserInfoPresenterModule.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = UserInfoPresenterModule.class)
public interface UserInfoComponent {
    void inject(UserInfoActivity activity);
}
