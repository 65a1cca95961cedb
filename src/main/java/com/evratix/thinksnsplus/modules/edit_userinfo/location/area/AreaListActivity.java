package com.evratix.thinksnsplus.modules.edit_userinfo.location.area;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.LocationBean;

/**
 * The places below one place (extra {@link AreaListFragment#BUNDLE_PARENT}; none: the top level).
 */
public class AreaListActivity extends TSActivity<AreaListPresenter, AreaListFragment> {

    public static void start(Context context, LocationBean parent) {
        context.startActivity(new Intent(context, AreaListActivity.class).putExtra(AreaListFragment.BUNDLE_PARENT, parent));
    }

    @Override
    public AreaListFragment getFragment() {
        return AreaListFragment.newInstance(getIntent().getParcelableExtra(AreaListFragment.BUNDLE_PARENT));
    }

    @Override
    public void componentInject() {
        DaggerAreaListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .areaListModule(new AreaListModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
