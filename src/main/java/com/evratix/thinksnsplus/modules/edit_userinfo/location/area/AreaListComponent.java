package com.evratix.thinksnsplus.modules.edit_userinfo.location.area;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = AreaListModule.class)
public interface AreaListComponent {
    void inject(AreaListActivity activity);
}
