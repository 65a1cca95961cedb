package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter;

/**
 * The comment messages screen (MessageCommentFragment.start), on the kind given under its BUNDLE_TYPE.
 */
public class MessageCommentActivity extends TSActivity<BasePresenter, MessagegeCommentViewPagerFragment> {
    @Override
    public MessagegeCommentViewPagerFragment getFragment() {
        return MessagegeCommentViewPagerFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
    }
}
