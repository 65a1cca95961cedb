/*
 * Hosts the comment-toll fragment for one post. The starter puts the post id in the intent, and
 * getFragment copies it into the fragment's arguments. componentInject builds the presenter by
 * hand with a dynamic repository and the application, without a Dagger component.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

/**
 * The screen that sets the price of commenting on a post (its id under BUNDLE_FEED_ID).
 */
public class DynamicCommentTollActivity extends TSActivity<DynamicCommentTollPresenter, DynamicCommentTollFragment> {

    /**
     * The id goes in as a boxed Long; getFragment reads it with a default of 0 when it is absent.
     */
    public static void start(Context context, Long feedId) {
        context.startActivity(new Intent(context, DynamicCommentTollActivity.class)
                .putExtra(DynamicCommentTollFragment.BUNDLE_FEED_ID, feedId));
    }

    @Override
    public DynamicCommentTollFragment getFragment() {
        DynamicCommentTollFragment fragment = new DynamicCommentTollFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(DynamicCommentTollFragment.BUNDLE_FEED_ID, getIntent().getLongExtra(DynamicCommentTollFragment.BUNDLE_FEED_ID, 0));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void componentInject() {
        // The presenter is built on the fragment the base class created. Its repository and
        // application are set directly, and injectMethods runs only after those fields are in
        // place.
        mPresenter = new DynamicCommentTollPresenter(mContanierFragment);
        mPresenter.dynamicRepository = new BaseDynamicRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        BasePresenter_MembersInjector.injectApplication(mPresenter, this::getApplication);
        BasePresenter_MembersInjector.injectMethods(mPresenter);
    }
}
