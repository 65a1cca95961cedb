/*
 * Pairs the received-comments list, for the kind from the BUNDLE_TYPE argument, with the
 * received-answers list. initView adds a hidden clear label to the title bar and shows it only
 * while page index 1 is selected. Tapping the label calls clearQAAnswer on the answers fragment's
 * presenter, and onQAAnswerCleared hides the label again.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.qa.answer.recieve.QARecieveAnswerListFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The comment messages: a tab of the comments received on one kind of content, and a tab of the Q&A answers
 * received, whose title bar's right text clears them while their page shows.
 */
public class MessagegeCommentViewPagerFragment extends TSViewPagerFragment<IBasePresenter> {
    private TextView mTvClear;

    /**
     * The bundle is passed through unchanged, so BUNDLE_TYPE reaches initFragments.
     */
    public static MessagegeCommentViewPagerFragment newInstance(Bundle bundle) {
        MessagegeCommentViewPagerFragment fragment = new MessagegeCommentViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected List<String> initTitles() {
        // Titles pair with initFragments by position, and the clear label's logic depends on the
        // answers page being index 1.
        return Arrays.asList(getString(R.string.comment), getString(R.string.message_comment_answers));
    }

    @Override
    protected List<Fragment> initFragments() {
        // A missing bundle yields a null type for the comment list.
        String type = getArguments() == null ? null : getArguments().getString(MessageCommentFragment.BUNDLE_TYPE);
        return Arrays.asList(MessageCommentFragment.newInstance(type), QARecieveAnswerListFragment.Companion.newInstance());
    }

    @Override
    protected void initView(View rootView) {
        // The base call comes first, before the toolbar, pager and adapter fields inherited from
        // the base class are used below.
        super.initView(rootView);
        mTvClear = new TextView(mActivity);
        mTvClear.setText(R.string.message_comment_clear_answers);
        // Adds 12 dp of horizontal padding on each side, converted to pixels for the screen
        // density.
        mTvClear.setPadding(ConvertUtils.dp2px(mActivity, 12), 0, ConvertUtils.dp2px(mActivity, 12), 0);
        // The label stays hidden until onPageSelected reports position 1, and that is the only
        // place that shows it.
        mTvClear.setVisibility(View.GONE);
        // The cast relies on item 1 being the QARecieveAnswerListFragment from initFragments, and
        // a different fragment there would throw ClassCastException.
        mTvClear.setOnClickListener(v -> ((QARecieveAnswerListFragment) tsViewPagerAdapter.getItem(1))
                .mQARecieveAnswerListPresenter.clearQAAnswer());
        mTsvToolbar.addView(mTvClear);
        mVpFragment.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any page other than index 1 hides the label.
                mTvClear.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** The received answers were cleared: nothing is left to clear. */
    public void onQAAnswerCleared() {
        // mTvClear must already exist from initView. Selecting page 1 again shows the label once
        // more, because onPageSelected does not track clearing.
        mTvClear.setVisibility(View.GONE);
    }
}
