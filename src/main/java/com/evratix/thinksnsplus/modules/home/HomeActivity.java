package com.evratix.thinksnsplus.modules.home;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter;

/**
 * The app's home after sign-in: the five-tab shell.
 */
public class HomeActivity extends TSActivity<BasePresenter, HomeFragment> {
    @Override
    public HomeFragment getFragment() {
        return new HomeFragment();
    }

    @Override
    public void componentInject() {
    }
}
