/*
 * Hosts the post detail fragment and builds its Dagger component. The component receives the
 * fragment as the view that the presenter is constructed with. inject then sets the activity's
 * presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * A post's detail screen; the intent's extras (the post under "dynamic_detail_data") go to its fragment.
 */
public class DynamicDetailActivity extends TSActivity<DynamicDetailPresenter, DynamicDetailFragment> {

    @Override
    public DynamicDetailFragment getFragment() {
        // The fragment gets the intent's extras unchanged as its arguments. With no extras it
        // receives null, which its initView handles.
        return DynamicDetailFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
        DaggerDynamicDetailPresenterCompnent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .shareModule(new ShareModule(this))
                .presenterModule(new DynamicDetailPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
