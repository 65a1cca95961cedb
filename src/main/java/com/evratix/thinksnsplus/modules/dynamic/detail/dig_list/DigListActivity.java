/*
 * Hosts the liker list of one post: start puts the post id in the intent, getFragment moves it
 * into the fragment's arguments, and componentInject builds the Dagger component that makes the
 * presenter with mContanierFragment as its view.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.dig_list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The likers of a post (its id under BUNDLE_FEED_ID).
 */
public class DigListActivity extends TSActivity<DigListPresenter, DigListFragment> {
    public static final String BUNDLE_FEED_ID = "feed_id";

    public static void start(Context context, Long feedId) {
        context.startActivity(new Intent(context, DigListActivity.class).putExtra(BUNDLE_FEED_ID, feedId));
    }

    @Override
    public DigListFragment getFragment() {
        DigListFragment fragment = new DigListFragment();
        Bundle bundle = new Bundle();
        // getLongExtra gives 0 when the intent carries no id, so the fragment always receives a
        // long argument.
        bundle.putLong(BUNDLE_FEED_ID, getIntent().getLongExtra(BUNDLE_FEED_ID, 0));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void componentInject() {
        DaggerDigListPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .digListPresenterModule(new DigListPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
