package com.evratix.thinksnsplus.modules.edit_userinfo.location;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter;

/**
 * The location pick: the current location, the hot cities, and the ways to search or browse all places.
 */
public class LocationRecommentActivity extends TSActivity<BasePresenter, LocationRecommentFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LocationRecommentActivity.class));
    }

    @Override
    public LocationRecommentFragment getFragment() {
        return new LocationRecommentFragment();
    }

    @Override
    public void componentInject() {
    }
}
