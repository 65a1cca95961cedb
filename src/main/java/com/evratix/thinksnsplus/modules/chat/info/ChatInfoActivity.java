package com.evratix.thinksnsplus.modules.chat.info;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/** The info of a chat with a user (id: the user's) or of a group (id: the group's). */
public class ChatInfoActivity extends TSActivity<ChatInfoPresenter, ChatInfoFragment> {

    public static void start(Context context, String id, SessionTypeEnum type) {
        context.startActivity(new Intent(context, ChatInfoActivity.class)
                .putExtra(ChatInfoFragment.BUNDLE_CHAT_ID, id)
                .putExtra(ChatInfoFragment.BUNDLE_CHAT_TYPE, type));
    }

    @Override
    public ChatInfoFragment getFragment() {
        return ChatInfoFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
        ChatInfoPresenter presenter = new ChatInfoPresenter(mContanierFragment);
        BasePresenter_MembersInjector.injectApplication(presenter, this::getApplication);
        BasePresenter_MembersInjector.injectMethods(presenter);
        mPresenter = presenter;
    }

    /** The pickers this screen starts (friends to add, members to remove) answer to its fragment. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & 0xffff0000) == 0) {
            mContanierFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
