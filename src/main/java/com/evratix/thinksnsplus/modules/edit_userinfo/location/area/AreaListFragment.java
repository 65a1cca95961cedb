package com.evratix.thinksnsplus.modules.edit_userinfo.location.area;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.LocationBean;
import com.evratix.thinksnsplus.modules.edit_userinfo.location.LocationRecommentFragment;

import java.util.ArrayList;
import java.util.List;

public class AreaListFragment extends TSFragment<AreaListContract.Presenter> implements AreaListContract.View {
    public static final String BUNDLE_PARENT = "bundle_parent";

    private final List<LocationBean> mPlaces = new ArrayList<>();
    private RecyclerView mRvPlaces;
    private LocationBean mParent;

    public static AreaListFragment newInstance(LocationBean parent) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_PARENT, parent);
        AreaListFragment fragment = new AreaListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParent = getArguments().getParcelable(BUNDLE_PARENT);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_area_list;
    }

    @Override
    protected String setCenterTitle() {
        return mParent == null ? getString(R.string.choose_area) : mParent.getName();
    }

    @Override
    protected void initView(View rootView) {
        mRvPlaces = rootView.findViewById(R.id.rv_location_list);
        mRvPlaces.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvPlaces.setAdapter(LocationRecommentFragment.locationAdapter(mActivity, mPlaces, false));
    }

    @Override
    protected void initData() {
        mPresenter.getAreaList(mParent == null ? 0 : mParent.getId());
    }

    @Override
    public void showAreaList(List<LocationBean> places) {
        mPlaces.clear();
        mPlaces.addAll(places);
        mRvPlaces.getAdapter().notifyDataSetChanged();
    }
}
