/*
 * Dagger component for member selection: it depends on the app component, gets its view from
 * SelectMemberModule and injects SelectMemberActivity.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat.selectmember;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SelectMemberModule.class)
public interface SelectMemberComponent extends InjectComponent<SelectMemberActivity> {
}
