package com.evratix.thinksnsplus.modules.edit_userinfo.location.area;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.LocationBean;

import java.util.List;

public interface AreaListContract {
    interface View extends IBaseView<Presenter> {
        void showAreaList(List<LocationBean> places);
    }

    interface Presenter extends IBasePresenter {
        /** The places right below the one with this id (0: the top level): the cached ones, then the server's. */
        void getAreaList(long pid);
    }
}
