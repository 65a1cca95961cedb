package com.evratix.thinksnsplus.modules.edit_userinfo.location.search;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter;

public class LocationSearchActivity extends TSActivity<BasePresenter, LocationSearchFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, LocationSearchActivity.class));
    }

    @Override
    public LocationSearchFragment getFragment() {
        return new LocationSearchFragment();
    }

    @Override
    public void componentInject() {
    }
}
