/*
 * A Dagger component for ScanCodeActivity that depends on AppComponent and ScanCodeModule. Its
 * inject method comes from InjectComponent, and DaggerScanCodeComponent implements it.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ScanCodeModule.class)
public interface ScanCodeComponent extends InjectComponent<ScanCodeActivity> {
}
