package com.evratix.thinksnsplus.modules.edit_userinfo.location.area;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.LocationBean;
import com.evratix.thinksnsplus.data.source.local.LocationBeanGreenDaoImpl;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AreaListPresenter extends AppBasePresenter<AreaListContract.View> implements AreaListContract.Presenter {
    public LocationBeanGreenDaoImpl mLocationBeanGreenDao;

    @Inject
    public AreaListPresenter(AreaListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getAreaList(long pid) {
        List<LocationBean> cached = mLocationBeanGreenDao.getAreaList(pid);
        if (!cached.isEmpty()) {
            mRootView.showAreaList(cached);
        }
        addSubscrebe(getServiceManager().getCommonClient().getAreaList(pid)
                .subscribeOn(Schedulers.io())
                .map(places -> {
                    mLocationBeanGreenDao.saveMultiData(places);
                    return places;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<LocationBean>>() {
                    @Override
                    protected void onSuccess(List<LocationBean> places) {
                        mRootView.showAreaList(places);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work));
                    }
                }));
    }
}
