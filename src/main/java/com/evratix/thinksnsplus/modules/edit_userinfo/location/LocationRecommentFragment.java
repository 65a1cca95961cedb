/*
 * Runs the first page of the location pick. initView reads the signed-in user's stored location
 * and sets up a three-column grid over mHotCities, which initData fills from the server's hot-city
 * call. A tap on the current location or on a place without children ends in chooseLocation. A
 * place with children, or the locate button, opens the area list, and the search box opens the
 * search. locationAdapter and chooseLocation are public and static, so they depend on no instance
 * state.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.location;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.utils.ActivityHandler;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.LocationBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoFragment;
import com.evratix.thinksnsplus.modules.edit_userinfo.location.area.AreaListActivity;
import com.evratix.thinksnsplus.modules.edit_userinfo.location.search.LocationSearchActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The location pick's first page: the user's current location (tap to keep it), the hot cities from the server,
 * the search box (opens the search) and the locate button (opens the whole area list). A chosen place goes back
 * to the screen that opened the pick (see {@link #chooseLocation}).
 */
public class LocationRecommentFragment extends TSFragment<IBasePresenter> {
    TextView mTvCurrentLocation;
    ImageView mIvLocation;
    ImageView mIvAnimation;
    RecyclerView mRvHotCity;
    TextView mTvSearchCancel;
    TextView mTvHotCityTip;

    /**
     * The adapter holds this very list, so it is refilled in place and never replaced.
     */
    private final List<LocationBean> mHotCities = new ArrayList<>();
    /**
     * The signed-in user's stored location, or null when there is no cached user.
     */
    private String mCurrentLocation;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_location_recomment;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        UserInfoBean user = AppApplication.getContext().getUserInfoRepository().getUserInfoBeanGreenDaoImpl()
                .getSingleDataFromCache(AppApplication.getMyUserId());
        mCurrentLocation = user == null ? null : user.getLocation();
        mTvCurrentLocation.setText(TextUtils.isEmpty(mCurrentLocation) ? getString(R.string.not_set) : mCurrentLocation);
        mRvHotCity.setLayoutManager(new GridLayoutManager(mActivity, 3));
        // Rows here show place names rather than paths.
        mRvHotCity.setAdapter(locationAdapter(mActivity, mHotCities, false));
    }

    @Override
    protected void initData() {
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getCommonClient().getHotCities()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscribeForV2<List<LocationBean>>() {
                    @Override
                    protected void onSuccess(List<LocationBean> data) {
                        // Only success is handled here; a failure is left to the base subscriber
                        // and the grid stays empty.
                        mHotCities.clear();
                        mHotCities.addAll(data);
                        mRvHotCity.getAdapter().notifyDataSetChanged();
                        // The hot-city heading hides when the server returns no cities.
                        mTvHotCityTip.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
                    }
                });
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_current_location) {
            // With no stored location, the tap does nothing.
            if (!TextUtils.isEmpty(mCurrentLocation)) {
                LocationBean current = new LocationBean();
                current.setName(mCurrentLocation);
                // Name and path both get the stored text, because the receiving screen saves the
                // path.
                current.setPath(mCurrentLocation);
                chooseLocation(mActivity, current);
            }
        } else if (id == R.id.iv_location) {
            // null opens the area list with no parent place.
            AreaListActivity.start(mActivity, null);
        } else if (id == R.id.tv_toolbar_center) {
            LocationSearchActivity.start(mActivity);
        } else if (id == R.id.tv_cancel) {
            mActivity.finish();
        }
    }

    /**
     * Rows of places: a place with places below opens them in the area list, any other is chosen.
     */
    public static CommonAdapter<LocationBean> locationAdapter(Activity activity, List<LocationBean> places, boolean showPath) {
        return new CommonAdapter<LocationBean>(activity, R.layout.item_location, places) {
            @Override
            protected void convert(ViewHolder holder, LocationBean place, int position) {
                // showPath picks the full path for display; otherwise the short name is shown.
                holder.setText(R.id.tv_location_name, showPath ? place.getPath() : place.getName());
                holder.getConvertView().setOnClickListener(v -> {
                    // A place with children opens the next level of the area list instead of being
                    // chosen.
                    if (place.getHas_children()) {
                        AreaListActivity.start(activity, place);
                    } else {
                        chooseLocation(activity, place);
                    }
                });
            }
        };
    }

    /**
     * Hands the chosen place (extra "DATA") back to the screen under the location pick, which comes to the top
     * again (the pick's screens close) and gets it in onNewIntent.
     */
    public static void chooseLocation(Activity from, LocationBean place) {
        Activity origin = null;
        // Keeps the last match in the order getActivityStack returns: for example, Main, UserInfo,
        // LocationRecomment, AreaList leaves UserInfo as origin. Finishing activities and the
        // three pick screens are skipped.
        for (Activity activity : ActivityHandler.getActivityStack()) {
            if (!activity.isFinishing() && !(activity instanceof LocationRecommentActivity
                    || activity instanceof LocationSearchActivity || activity instanceof AreaListActivity)) {
                origin = activity;
            }
        }
        // With no screen to return to, the current pick screen just closes and the place is
        // dropped.
        if (origin == null) {
            from.finish();
            return;
        }
        // CLEAR_TOP finishes the activities above an existing instance of origin's class, and
        // SINGLE_TOP makes that instance receive the intent in onNewIntent instead of being
        // recreated. The extra key is the one UserInfoFragment reads.
        from.startActivity(new Intent(from, origin.getClass()).putExtra(UserInfoFragment.BUNDLE_LOCATION, place)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
