package com.evratix.thinksnsplus.modules.home.mine.scan;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Scans a QR code: a user's card opens the user, a group's code opens or joins the group.
 */
public class ScanCodeActivity extends TSActivity<ScanCodePresenter, ScanCodeFragment> {
    @Override
    public ScanCodeFragment getFragment() {
        return new ScanCodeFragment();
    }

    @Override
    public void componentInject() {
        DaggerScanCodeComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .scanCodeModule(new ScanCodeModule(mContanierFragment))
                .build().inject(this);
    }
}
