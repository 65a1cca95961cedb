/*
 * Opens the friend circle screen: start launches it with no extras, getFragment makes a
 * FriendCircleFragment without arguments, and componentInject builds the dynamicV3 friend circle
 * component with mContanierFragment as the view, so the presenter used here is dynamicV3's
 * FriendCirclePresenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.friendcircle;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.dynamicV3.friendcircle.DaggerFriendCircleComponent;
import com.evratix.thinksnsplus.modules.dynamicV3.friendcircle.FriendCirclePresenter;
import com.evratix.thinksnsplus.modules.dynamicV3.friendcircle.FriendCirclePresenterModule;

/**
 * The friend circle screen.
 */
public class FriendCircleActivity extends TSActivity<FriendCirclePresenter, FriendCircleFragment> {

    public static void start(Context context) {
        // Adds no extras, so the screen reads nothing from its intent.
        context.startActivity(new Intent(context, FriendCircleActivity.class));
    }

    @Override
    public FriendCircleFragment getFragment() {
        return new FriendCircleFragment();
    }

    @Override
    public void componentInject() {
        DaggerFriendCircleComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .friendCirclePresenterModule(new FriendCirclePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
