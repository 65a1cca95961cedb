/*
 * Holds the scan screen's view so that a Dagger component built with this module can hand it out
 * as ScanCodeContract.View.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import dagger.Module;
import dagger.Provides;

@Module
public class ScanCodeModule {
    private final ScanCodeContract.View mView;

    public ScanCodeModule(ScanCodeContract.View view) {
        mView = view;
    }

    @Provides
    ScanCodeContract.View provideScanCodeContractView() {
        return mView;
    }
}
