/*
 * Covers the chat screen. openChat and send are shared by the other chat tests, and storedAt
 * counts the messages that reached a user's side. openChat launches ChatActivity from a bare host
 * activity, takes the started screen with next, and idles the main looper so the first load is
 * done before it returns. The tests cover sending between friends, messages to non-friends or
 * after being unfriended staying local as a tip, the group title, the more-panel actions, and a
 * video call in a dismissed group.
 */
package com.evratix.thinksnsplus.modules.chat.nim;

import static com.evratix.thinksnsplus.AppTestHelper.newUser;
import static com.evratix.thinksnsplus.AppTestHelper.next;
import static com.evratix.thinksnsplus.AppTestHelper.signInAs;
import static com.evratix.thinksnsplus.AppTestHelper.userClient;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.friend;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.id;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.signIn;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.team;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.avchat.AVChatActivity;
import com.evratix.thinksnsplus.modules.chat.file.FileBrowseActivity;
import com.evratix.thinksnsplus.modules.chat.select.SingleSelectFriendActivity;
import com.evratix.thinksnsplus.modules.home.mine.collect.MineCircleContainerActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.team.TeamService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatSessionTest {

    /** The chat screen as a profile or the conversation list opens it. */
    public static Activity openChat(String account, SessionTypeEnum type) {
        // A plain set-up Activity acts as the caller that ChatActivity.start launches from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatActivity.start(host, account, type);
        Activity chat = next(host);
        // Idling lets the chat finish its initial load before callers inspect it.
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    public static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText(text);
        chat.findViewById(R.id.tv_chat_send).performClick();
        // Lets the send and any UI update it queues run before the caller checks the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts the messages in this user's P2P session with session. It queries from an empty anchor
     * message stamped Long.MAX_VALUE toward older messages, so every stored message lies behind
     * the anchor.
     */
    private static int storedAt(UserInfoBean user, String session) {
        // A holder array lets the anonymous callback pass the result list out.
        List<?>[] out = new List<?>[1];
        NIMClient.peer(id(user)).getService(MsgService.class).queryMessageListEx(
                MessageBuilder.createEmptyMessage(session, SessionTypeEnum.P2P, Long.MAX_VALUE), QueryDirectionEnum.QUERY_OLD, 0, true)
                .setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<List<com.netease.nimlib.sdk.msg.model.IMMessage>>() {
                    @Override
                    public void onResult(int code, List<com.netease.nimlib.sdk.msg.model.IMMessage> result, Throwable e) {
                        out[0] = result;
                    }
                });
        // Read straight after setCallback, so the callback must already have run; otherwise out[0]
        // is still null here.
        return out[0].size();
    }

    @Test
    public void textMessagesBetweenFriendsSendAndShow() {
        List<UserInfoBean> users = signIn(1);
        UserInfoBean peer = friend(users.get(1), true);
        Activity chat = openChat(id(peer), SessionTypeEnum.P2P);
        assertTrue(visibleTexts(chat.getWindow().getDecorView()).contains(peer.getName()));

        send(chat, "hi there");
        // One message stored at the peer shows the friend send went through exactly once.
        assertEquals(1, storedAt(peer, id(users.get(0))));
        NIMClient.peer(id(peer)).getService(MsgService.class)
                .sendMessage(MessageBuilder.createTextMessage(id(users.get(0)), SessionTypeEnum.P2P, "hello back"), false);
        // Lets the incoming reply reach the open chat before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = visibleTexts(chat.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("hi there") && texts.contains("hello back"));
    }

    @Test
    public void aMessageToANonFriendStaysHereAsATip() {
        List<UserInfoBean> users = signIn(1);
        UserInfoBean peer = friend(users.get(1), false);
        Activity chat = openChat(id(peer), SessionTypeEnum.P2P);
        send(chat, "anyone?");
        // Nothing is stored at the peer, because the message to a non-friend stays in this chat
        // and a tip is shown instead.
        assertEquals(0, storedAt(peer, id(users.get(0))));
        assertTrue(visibleTexts(chat.getWindow().getDecorView()).contains(chat.getString(R.string.is_not_my_friend_tip)));
    }

    @Test
    public void afterTheFriendRemovesYouYourNextMessageStaysHereAsATip() {
        // otto is created before signing in, so the test can switch between the two accounts.
        AuthBean otto = newUser("otto");
        signIn(0);
        AuthBean mia = AppApplication.getmCurrentLoginAuth();
        Activity chat = openChat(id(friend(otto.getUser(), true)), SessionTypeEnum.P2P);
        send(chat, "before");
        signInAs(otto);
        // otto unfollows mia; blocking for the first emission makes the change complete before
        // switching back.
        userClient().cancleFollowUser(mia.getUser_id()).toBlocking().first();
        signInAs(mia);
        shadowOf(Looper.getMainLooper()).idle();
        send(chat, "after");
        // Only "before" reached otto, so the count stays at 1 after the unfollow.
        assertEquals(1, storedAt(otto.getUser(), id(mia.getUser())));
        assertTrue(visibleTexts(chat.getWindow().getDecorView()).contains(chat.getString(R.string.is_not_my_friend_tip)));
    }

    @Test
    public void aGroupChatShowsTheGroupName() {
        List<UserInfoBean> users = signIn(1);
        Activity chat = openChat(team("Hikers", users.get(1)), SessionTypeEnum.Team);
        assertEquals("Hikers", ((TextView) chat.findViewById(R.id.tv_toolbar_center)).getText().toString());
    }

    @Test
    public void theMorePanelOpensThePickersCollectionAndCalls() {
        List<UserInfoBean> users = signIn(1);
        UserInfoBean peer = friend(users.get(1), true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity chat = openChat(id(peer), SessionTypeEnum.P2P);
        chat.findViewById(R.id.iv_chat_more).performClick();
        // Each row pairs a panel label with the activity its tap must start.
        Object[][] actions = {{R.string.chat_action_file, FileBrowseActivity.class}, {R.string.chat_action_business_card,
                SingleSelectFriendActivity.class}, {R.string.chat_action_collection, MineCircleContainerActivity.class},
                {R.string.chat_action_voice_call, AVChatActivity.class}};
        for (Object[] action : actions) {
            ((android.view.View) withText(chat, chat.getString((Integer) action[0])).getParent()).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity also removes the intent from the queue, so each pass of the
            // loop checks only its own action's launch.
            assertEquals(((Class<?>) action[1]).getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aVideoCallInADismissedGroupLeavesTheChatRunning() {
        List<UserInfoBean> users = signIn(1);
        String teamId = team("Gone", users.get(1));
        // The group is dismissed before the chat opens.
        NIMClient.getService(TeamService.class).dismissTeam(teamId);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity chat = openChat(teamId, SessionTypeEnum.Team);
        chat.findViewById(R.id.iv_chat_more).performClick();
        ((android.view.View) withText(chat, chat.getString(R.string.chat_action_video_call)).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(chat.isFinishing());
        // No call screen is started and the chat keeps running.
        assertNull(shadowOf(chat).getNextStartedActivity());
    }
}
