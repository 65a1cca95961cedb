package com.evratix.thinksnsplus.modules.chat.nim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter_MembersInjector;

/**
 * A chat with a user (P2P, account: the user id) or a team (account: the team id), optionally opened at a
 * message (anchor). Opening another chat while one is on top reuses the screen.
 */
public class ChatActivity extends TSActivity<ChatPresenter, ChatFragment> {

    public static void start(Context context, String account, SessionTypeEnum type) {
        start(context, account, type, null);
    }

    public static void start(Context context, String account, SessionTypeEnum type, IMMessage anchor) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("account", account);
        intent.putExtra("type", type);
        intent.putExtra("anchor", anchor);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public ChatFragment getFragment() {
        return ChatFragment.newInstance(getIntent().getExtras());
    }

    @Override
    public void componentInject() {
        ChatPresenter presenter = new ChatPresenter(mContanierFragment);
        BasePresenter_MembersInjector.injectApplication(presenter, this::getApplication);
        BasePresenter_MembersInjector.injectMethods(presenter);
        mPresenter = presenter;
    }

    /** Pickers started by this screen itself (members, a friend for a card) answer to the chat. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & 0xffff0000) == 0) {
            mContanierFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            mContanierFragment.handleNewIntent(extras);
        }
    }
}
