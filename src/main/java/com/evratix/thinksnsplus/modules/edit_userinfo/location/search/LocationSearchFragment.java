package com.evratix.thinksnsplus.modules.edit_userinfo.location.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.LocationBean;
import com.evratix.thinksnsplus.modules.edit_userinfo.location.LocationRecommentFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Searches the server's places by name as the user types; a found place is chosen (or, with places below,
 * opened in the area list). Back and cancel close the search.
 */
public class LocationSearchFragment extends TSFragment<IBasePresenter> {
    ImageView mFragmentInfoSearchBack;
    DeleteEditText mFragmentInfoSearchEdittext;
    TextView mFragmentInfoSearchCancle;
    RelativeLayout mFragmentInfoSearchContainer;

    private final List<LocationBean> mResults = new ArrayList<>();
    private RecyclerView mRvResults;
    private Subscription mSearch;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_location_search;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mRvResults = rootView.findViewById(R.id.rv_location_list);
        mRvResults.setLayoutManager(new LinearLayoutManager(mActivity));
        mRvResults.setAdapter(LocationRecommentFragment.locationAdapter(mActivity, mResults, true));
        mFragmentInfoSearchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString().trim());
            }
        });
    }

    private void search(String name) {
        if (mSearch != null) {
            mSearch.unsubscribe();
        }
        if (TextUtils.isEmpty(name)) {
            showResults(new ArrayList<>());
            return;
        }
        mSearch = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getCommonClient()
                .searchLocation(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscribeForV2<List<LocationBean>>() {
                    @Override
                    protected void onSuccess(List<LocationBean> data) {
                        showResults(data);
                    }
                });
    }

    private void showResults(List<LocationBean> places) {
        mResults.clear();
        mResults.addAll(places);
        mRvResults.getAdapter().notifyDataSetChanged();
    }

    public void onClick(View view) {
        mActivity.finish();
    }
}
