/*
 * Dagger component that injects PersonalGalleryActivity, taking app-wide bindings from
 * AppComponent and the gallery View from PersonalGalleryPresenterModule.
 */
package com.evratix.thinksnsplus.modules.personal.gallery

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(PersonalGalleryPresenterModule::class))
interface PersonalGalleryComponent :InjectComponent<PersonalGalleryActivity>
