/*
 * Dagger component with the FragmentScoped scope that injects FriendCircleActivity, built on
 * AppComponent and FriendCirclePresenterModule.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.friendcircle;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;
import com.evratix.thinksnsplus.modules.dynamic.friendcircle.FriendCircleActivity;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = FriendCirclePresenterModule.class)
public interface FriendCircleComponent extends InjectComponent<FriendCircleActivity> {
}
