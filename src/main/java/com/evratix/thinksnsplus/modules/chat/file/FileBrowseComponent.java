/*
 * Dagger component of the file picker. It takes the app-wide component as a dependency and
 * FileBrowsePresenterModule for the view, is scoped per fragment, and injects FileBrowseActivity.
 */
package com.evratix.thinksnsplus.modules.chat.file;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = FileBrowsePresenterModule.class)
public interface FileBrowseComponent extends InjectComponent<FileBrowseActivity> {
}
