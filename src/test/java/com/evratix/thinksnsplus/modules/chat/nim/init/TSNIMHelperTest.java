/*
 * Runs the signed-in app's chat layer against messages and custom notifications sent from a peer's
 * client. A text message from the peer has to reach the app's event bus as a
 * TSNIMMultipleMessagesEvent, which the test instance collects into received while it is
 * registered. Notifications carry a small JSON body with an id, the sender and a target. The
 * follow flags stored in the local user cache are then read back to check how each notification
 * changed them, or that it changed nothing.
 */
package com.evratix.thinksnsplus.modules.chat.nim.init;

import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.id;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evratix.baseproject.nim.manager.eventbus.TSNIMMultipleMessagesEvent;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.avchat.AVChatKit;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TSNIMHelperTest {
    /**
     * Filled only while this instance is registered on the default EventBus; each event may add
     * several messages at once.
     */
    private final List<IMMessage> received = new ArrayList<>();

    @Subscriber
    public void onMessages(TSNIMMultipleMessagesEvent event) {
        received.addAll(event.getMessages());
    }

    /**
     * Sends json as a P2P custom notification from the given user's peer client, addressed to the
     * account currently signed into NimUIKit, so the app under test is the receiver.
     */
    private static void notify(UserInfoBean from, String json) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(NimUIKit.getAccount());
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setContent(json);
        NIMClient.peer(id(from)).getService(MsgService.class).sendCustomNotification(notification);
    }

    /**
     * Reads the user back from the local GreenDao cache by user id, so the assertions see what the
     * app stored, not what the server holds.
     */
    private static UserInfoBean cached(UserInfoBean user) {
        return AppApplication.getContext().getUserInfoRepository().getUserInfoBeanGreenDaoImpl().getUserInfoById(user.getUser_id());
    }

    @Test
    public void signsInWithTheImInfoAndHandsOnMessagesAndFollowNotifications() {
        // signIn(1) yields the signed-in user at index 0 and one more user at index 1.
        List<UserInfoBean> users = signIn(1);
        UserInfoBean me = users.get(0);
        UserInfoBean peer = users.get(1);
        assertEquals(id(me), NimUIKit.getAccount());
        assertEquals(id(me), AVChatKit.getCurrentAccount());

        // Registration has to come before the send, or the event could be posted with no
        // subscriber and the wait below would never end.
        EventBus.getDefault().register(this);
        NIMClient.peer(id(peer)).getService(MsgService.class)
                .sendMessage(MessageBuilder.createTextMessage(id(me), SessionTypeEnum.P2P, "hello"), false);
        // Unregistering right after the first delivery keeps later events from changing received
        // while it is being checked.
        waitFor(() -> !received.isEmpty());
        EventBus.getDefault().unregister(this);
        assertEquals("hello", received.get(0).getContent());

        // Per the assertions that follow, a notification with id 10 from the peer to me sets both
        // following and follower on the cached peer, and one with id 11 then clears following.
        notify(peer, "{\"id\":10,\"from\":\"" + id(peer) + "\",\"target\":\"" + id(me) + "\"}");
        assertTrue(cached(peer).getFollowing() && cached(peer).getFollower());
        notify(peer, "{\"id\":11,\"from\":\"" + id(peer) + "\",\"target\":\"" + id(me) + "\"}");
        assertFalse(cached(peer).getFollowing());
    }

    @Test
    public void aFollowNotificationForSomeoneElseChangesNothing() {
        UserInfoBean peer = signIn(1).get(1);
        // The target is not the signed-in account, so the cached peer must keep following false.
        notify(peer, "{\"id\":10,\"from\":\"" + id(peer) + "\",\"target\":\"999\"}");
        assertFalse(cached(peer).getFollowing());
    }
}
