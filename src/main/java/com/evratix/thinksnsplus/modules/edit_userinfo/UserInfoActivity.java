/*
 * Hosts the user-info editing screen in a UserInfoFragment and routes activity-level events to it.
 * componentInject builds the user-info component from the shared AppComponent and a module
 * wrapping the container fragment, then injects this activity.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.utils.log.LogUtils;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * @Describe 修改用户信息
 */

public class UserInfoActivity extends TSActivity<UserInfoPresenter, UserInfoFragment> {

    @Override
    public void componentInject() {
        DaggerUserInfoComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .userInfoPresenterModule(new UserInfoPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    /**
     * The fragment sees the key first, and super.onKeyDown runs only when the fragment returns
     * false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mContanierFragment.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * A non-null new intent is logged with its DATA parcelable and replayed to the fragment as a
     * result with request code 8100 and RESULT_OK. A null intent is ignored.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            LogUtils.e("onNewIntent" + intent.getParcelableExtra("DATA"));
            mContanierFragment.onActivityResult(8100, Activity.RESULT_OK, intent);
        }
    }

    /**
     * Returns a new fragment on every call.
     */
    @Override
    public UserInfoFragment getFragment() {
        return new UserInfoFragment();
    }

}
