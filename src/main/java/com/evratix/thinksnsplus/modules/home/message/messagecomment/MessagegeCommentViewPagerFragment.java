package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.qa.answer.recieve.QARecieveAnswerListFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The comment messages: a tab of the comments received on one kind of content, and a tab of the Q&A answers
 * received.
 */
public class MessagegeCommentViewPagerFragment extends TSViewPagerFragment<IBasePresenter> {

    public static MessagegeCommentViewPagerFragment newInstance(Bundle bundle) {
        MessagegeCommentViewPagerFragment fragment = new MessagegeCommentViewPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected List<String> initTitles() {
        return Arrays.asList(getString(R.string.comment), getString(R.string.message_comment_answers));
    }

    @Override
    protected List<Fragment> initFragments() {
        String type = getArguments() == null ? null : getArguments().getString(MessageCommentFragment.BUNDLE_TYPE);
        return Arrays.asList(MessageCommentFragment.newInstance(type), QARecieveAnswerListFragment.Companion.newInstance());
    }

    /** The received answers were cleared. */
    public void onQAAnswerCleared() {
        // Nothing more: the answers page has emptied its own list, and nothing else here shows the answers.
    }
}
