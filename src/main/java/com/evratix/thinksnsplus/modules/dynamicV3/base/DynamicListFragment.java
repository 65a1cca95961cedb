/*
 * Shows a channel's or a user's posts in a multi-type list. newInstance puts the channel and an
 * optional user into the arguments that the base class reads, and onCreate has Dagger inject the
 * presenter. Rows are drawn by the four delegates added in getAdapter. The list asks the server
 * each time the page opens, and tapping a row that has an id opens the post's detail screen.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailFragment;
import com.evratix.thinksnsplus.modules.dynamic.detail_new.DetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.friendcircle.adapter.ItemFriendCircleOneImage;
import com.evratix.thinksnsplus.modules.dynamic.friendcircle.adapter.ItemFriendCircleOneVideo;
import com.evratix.thinksnsplus.modules.dynamic.friendcircle.adapter.ItemFriendCircleText;
import com.evratix.thinksnsplus.modules.dynamic.friendcircle.adapter.ItemFriendCircleTwoMoreImage;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

/**
 * A user's posts (or a channel's): pull to refresh, scroll for more, the current user's posts still being sent on
 * top; a row opens the post's detail. Its presenter comes from DaggerDynamicListComponent.
 */
public class DynamicListFragment extends BaseDynamicListFragment<DynamicListPresenter> {
    /** Set by DynamicListFragment_MembersInjector (the base's field is out of its reach). */
    public DynamicListPresenter mPresenter;

    /**
     * A null userId leaves the user key out, so the base reads 0 and falls back to getUserBean,
     * which is null here, giving everyone's posts.
     */
    public static DynamicListFragment newInstance(String dynamicType, Long userId) {
        DynamicListFragment fragment = new DynamicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_DYNAMIC_TYPE, dynamicType);
        if (userId != null) bundle.putLong(BUNDLE_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection needs the view, so the module hands this fragment to the presenter; it must
        // finish before any load reaches the presenter.
        DaggerDynamicListComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setDynamicListPresenterModule(new DynamicListPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        // True makes initData call onRefresh; with the list still empty, requestNetData first
        // shows the cached page.
        return true;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter wraps mListDatas itself, so it shows whatever the list holds once notified.
        MultiItemTypeAdapter<DynamicDetailBean> adapter = new MultiItemTypeAdapter<>(getActivity(), mListDatas);
        // These four delegates are the only row layouts this list has.
        adapter.addItemViewDelegate(new ItemFriendCircleText(getActivity()));
        adapter.addItemViewDelegate(new ItemFriendCircleOneImage(getActivity()));
        adapter.addItemViewDelegate(new ItemFriendCircleTwoMoreImage(getActivity()));
        adapter.addItemViewDelegate(new ItemFriendCircleOneVideo(getActivity()));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (mListDatas.get(position).getId() == null) return; // still being sent
                Bundle bundle = new Bundle();
                // The whole bean goes to the detail screen as a Parcelable under
                // DynamicDetailFragment's key.
                bundle.putParcelable(DynamicDetailFragment.BUNDLE_DYNAMIC, mListDatas.get(position));
                startActivity(new Intent(getActivity(), DetailActivity.class).putExtras(bundle));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        return adapter;
    }
}
