/*
 * Screen for the blacklist. The body is a BlackListFragment, and componentInject builds a
 * BlackListPresenterComponent whose module gets that fragment as its view, then injects the
 * fragment.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class BlackListActivity extends TSActivity<BlackListPresenter, BlackListFragment> {
    @Override
    public BlackListFragment getFragment() {
        return new BlackListFragment();
    }

    @Override
    public void componentInject() {
        DaggerBlackListPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .presenterModule(new BlackListPresenterModule(mContanierFragment))
                .build().inject(mContanierFragment);
    }
}
