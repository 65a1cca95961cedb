/*
 * Drives the voice and video call screen (AVChatActivity), its notifications and
 * FloatWindowService against the in-memory IM server under Robolectric. Users come from
 * ChatTests.signIn: entry 0 is this device, and the others are peers that call, accept or hang up
 * through their own NIMClient.peer clients. Call events and screen updates are posted to the main
 * looper, so each step idles it before asserting. inFront sets whether the app counts as
 * foreground. The tests show that a foreground app starts the call screen directly on an incoming
 * call, while a background app posts an incoming-call notification instead.
 */
package com.evratix.thinksnsplus.modules.chat.avchat;

import static com.evratix.thinksnsplus.AppTestHelper.newUser;
import static com.evratix.thinksnsplus.AppTestHelper.next;
import static com.evratix.thinksnsplus.AppTestHelper.signInAs;
import static com.evratix.thinksnsplus.AppTestHelper.userClient;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.click;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.friend;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.id;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.signIn;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.avchat.module.FloatWindowService;
import com.evratix.thinksnsplus.modules.chat.avchat.notification.AVChatNotification;
import com.evratix.thinksnsplus.modules.chat.nim.ChatSessionTest;
import com.evratix.thinksnsplus.modules.chat.select.SelectFriendsActivity;
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity;
import com.netease.nimlib.sdk.InMemoryServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AVChatTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Replaces the ActivityManager's process list with one entry for this package, marked
     * foreground or background, which is what the incoming-call path checks.
     */
    private void inFront(boolean front) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /**
     * setup() runs create, start and resume; idling afterwards lets posted work, such as the
     * status text, finish before the caller reads the screen.
     */
    private Activity callScreen(Intent intent) {
        Activity screen = Robolectric.buildActivity(AVChatActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static String status(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tv_chat_status)).getText().toString();
    }

    /**
     * The caller places an audio call through its own client. Advancing the looper clock by one
     * second lets delayed tasks run. The returned chat id is the key into InMemoryServer.calls().
     */
    private static long call(UserInfoBean from, UserInfoBean to) {
        NIMClient.peer(id(from)).avChat().call2(id(to), AVChatType.AUDIO, null, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return NIMClient.peer(id(from)).avChat().getCurrentChatId();
    }

    /** A voice or video call to a friend from the chat's "more" panel. */
    private Activity callFromChat(UserInfoBean peer, int action) {
        // Granted up front so that no step of the test waits on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity chat = ChatSessionTest.openChat(id(peer), SessionTypeEnum.P2P);
        chat.findViewById(R.id.iv_chat_more).performClick();
        // Opens the chat's more panel and clicks the action by its label. click climbs to the
        // nearest parent with a listener, since the label text itself may not be clickable. The
        // screen is then built from the intent the chat started.
        click(withText(chat, chat.getString(action)));
        return callScreen(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void anOutgoingCallIsAnsweredMutedAndHungUp() {
        List<UserInfoBean> users = signIn(1);
        UserInfoBean peer = friend(users.get(1), true);
        Activity screen = callFromChat(peer, R.string.chat_action_voice_call);
        // Before the peer answers, the screen shows the waiting text and the server already
        // records the peer as callee.
        assertEquals(screen.getString(R.string.team_avchat_wait_recieve), status(screen));
        long chatId = AVChatManager.getInstance().getCurrentChatId();
        assertEquals(id(peer), InMemoryServer.calls().get(chatId).callee);

        // Muting works before the call is accepted. Once the peer accepts, the status switches to
        // in-call, and hanging up both finishes the screen and removes the call from the server.
        screen.findViewById(R.id.avchat_enable_audio).performClick();
        assertTrue(AVChatManager.getInstance().isLocalAudioMuted());
        NIMClient.peer(id(peer)).avChat().accept2(chatId, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.avchat_in_call), status(screen));
        screen.findViewById(R.id.avchat_hang_up).performClick();
        assertTrue(screen.isFinishing());
        assertTrue(InMemoryServer.calls().isEmpty());
    }

    @Test
    public void backOnTheCallScreenHangsTheCallUp() {
        List<UserInfoBean> users = signIn(1);
        Activity screen = callFromChat(friend(users.get(1), true), R.string.chat_action_voice_call);
        // Back is expected to end the call on the server just as the hang-up button does, not only
        // close the screen.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
        assertTrue(InMemoryServer.calls().isEmpty());
    }

    @Test
    public void anIncomingCallInFrontOpensTheCallScreenAndAnotherGetsBusy() {
        List<UserInfoBean> users = signIn(2);
        inFront(true);
        long first = call(users.get(1), users.get(0));
        Intent incoming = shadowOf(app).getNextStartedActivity();
        // In the foreground, the incoming call starts the screen with KEY_IN_CALLING set to true,
        // and accepting on it sets the server's accepted flag for that call.
        assertTrue(incoming.getBooleanExtra("KEY_IN_CALLING", false));
        Activity screen = callScreen(incoming);
        screen.findViewById(R.id.avchat_accept).performClick();
        assertTrue(InMemoryServer.calls().get(first).accepted);

        // A second caller rings while the first call is accepted; the test expects exactly one
        // command recorded for that second call.
        long second = call(users.get(2), users.get(0));
        assertEquals(Collections.singletonList((byte) 9), InMemoryServer.calls().get(second).commands);
    }

    @Test
    public void inTheBackgroundACallIsNotifiedItsTapOpensItAndAHangUpLeavesAMissedCall() throws Exception {
        List<UserInfoBean> users = signIn(1);
        inFront(false);
        long chatId = call(users.get(1), users.get(0));
        NotificationManager notifications = notifications();
        // In the background, nothing opens the screen; a notification under INCOMING_ID appears,
        // and firing its content intent starts AVChatActivity.
        assertNotNull(shadowOf(notifications).getNotification(AVChatNotification.INCOMING_ID));

        shadowOf(notifications).getNotification(AVChatNotification.INCOMING_ID).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(AVChatActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // When the caller hangs up before an answer, the incoming notification is replaced by one
        // under MISSED_ID.
        NIMClient.peer(id(users.get(1))).avChat().hangUp2(chatId, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(notifications).getNotification(AVChatNotification.MISSED_ID));
        assertNull(shadowOf(notifications).getNotification(AVChatNotification.INCOMING_ID));
    }

    @Test
    public void aMinimizedCallsFloatingWindowShowsItsStateAndItsTapReturnsToIt() {
        List<UserInfoBean> users = signIn(1);
        Activity screen = callFromChat(friend(users.get(1), true), R.string.chat_action_voice_call);
        // The floating window needs overlay permission. The service is built by hand with audio
        // type and the peer's account, and its binder is registered so that the call screen's
        // bindService reaches this instance.
        ShadowSettings.setCanDrawOverlays(true);
        Intent bind = new Intent(app, FloatWindowService.class).putExtra("chatType", "audio").putExtra("account", id(users.get(1)));
        FloatWindowService window = Robolectric.buildService(FloatWindowService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatWindowService.class), window.onBind(bind));
        screen.findViewById(R.id.iv_minisize).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While minimized, the window's status text follows the call, from waiting to in-call
        // after the peer accepts. Tapping the window's root view starts the call screen from the
        // service.
        assertEquals(app.getString(R.string.team_avchat_wait_recieve), window.getStatusView().getText().toString());

        NIMClient.peer(id(users.get(1))).avChat().accept2(AVChatManager.getInstance().getCurrentChatId(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.avchat_in_call), window.getStatusView().getText().toString());
        window.getStatusView().getRootView().performClick();
        assertEquals(AVChatActivity.class.getName(), shadowOf(window).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMinimizedVideoCallsFloatingWindowShowsTheOtherSidesVideo() {
        List<UserInfoBean> users = signIn(1);
        Activity screen = callFromChat(friend(users.get(1), true), R.string.chat_action_video_call);
        NIMClient.peer(id(users.get(1))).avChat().accept2(AVChatManager.getInstance().getCurrentChatId(), null);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowSettings.setCanDrawOverlays(true);
        // Here the binder is registered before minimizing, and onBind is fed the service intent
        // the screen actually started. The window therefore gets the extras the screen sends, and
        // the other side's video appears as a surface renderer in the small preview.
        FloatWindowService window = Robolectric.buildService(FloatWindowService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatWindowService.class), window.new FloatWindowBinder());
        screen.findViewById(R.id.iv_minisize).performClick();
        window.onBind(shadowOf(app).getNextStartedService());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(window.getSmallPreviewLayout().isShown());
        assertTrue(window.getSmallPreview().getChildAt(0) instanceof AVChatSurfaceViewRenderer);
    }

    @Test
    public void anIncomingCallStaysOnScreenWhenTheScreenTurns() {
        List<UserInfoBean> users = signIn(1);
        inFront(true);
        call(users.get(1), users.get(0));
        ActivityController<AVChatActivity> screen = Robolectric.buildActivity(AVChatActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // recreate() rebuilds the activity as on a configuration change; an unanswered incoming
        // call must survive it with the accept button still showing.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.get().isFinishing());
        assertTrue(screen.get().findViewById(R.id.avchat_accept).isShown());
    }

    @Test
    public void acceptingACallThatFailsClosesTheCallScreen() {
        List<UserInfoBean> users = signIn(1);
        inFront(true);
        long chatId = call(users.get(1), users.get(0));
        Activity screen = callScreen(shadowOf(app).getNextStartedActivity());
        // Deleting the call from the server makes the accept fail, and the screen is expected to
        // close.
        InMemoryServer.calls().remove(chatId);
        screen.findViewById(R.id.avchat_accept).performClick();
        assertTrue(screen.isFinishing());
    }

    /** Taps the incoming-call notification of a call made in the background; gives what the tap opened. */
    private Intent tapIncoming(UserInfoBean from, UserInfoBean to) throws Exception {
        // The call must be placed while inFront(false) holds, or no notification exists to tap.
        call(from, to);
        shadowOf(notifications()).getNotification(AVChatNotification.INCOMING_ID).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(app).getNextStartedActivity();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void inTheBackgroundTheSecondCallsTapOpensItToo() throws Exception {
        List<UserInfoBean> users = signIn(1);
        inFront(false);
        // Runs twice to show that a second background call's notification still opens the screen.
        // Each round hangs up and destroys its screen so the next round starts with none open, and
        // the assertion message names the round that failed.
        for (int i = 0; i < 2; i++) {
            Intent opened = tapIncoming(users.get(1), users.get(0));
            assertNotNull("call " + (i + 1) + " opened nothing", opened);
            ActivityController<AVChatActivity> screen = Robolectric.buildActivity(AVChatActivity.class, opened).setup();
            shadowOf(Looper.getMainLooper()).idle();
            screen.get().findViewById(R.id.avchat_hang_up).performClick();
            screen.destroy();
        }
    }

    @Test
    public void theIncomingCallNotificationGoesWhenTheCallEnds() throws Exception {
        List<UserInfoBean> users = signIn(1);
        inFront(false);
        Activity screen = callScreen(tapIncoming(users.get(1), users.get(0)));
        screen.findViewById(R.id.avchat_hang_up).performClick();
        // Hanging up from the screen opened by the tap must also clear the incoming-call
        // notification.
        assertNull(shadowOf(notifications()).getNotification(AVChatNotification.INCOMING_ID));
    }

    @Test
    public void aFriendMadeByAnApprovedRequestIsOfferedByThePickerAndRings() {
        AuthBean peer = newUser("peer");
        signIn(0);
        AuthBean me = AppApplication.getmCurrentLoginAuth();
        // The peer's cached copy is deleted, so the user card has to load the peer from the
        // server; waitFor holds until the name text is filled.
        AppApplication.getContext().getUserInfoRepository().getUserInfoBeanGreenDaoImpl().deleteSingleCache(peer.getUser());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UsersInformationActivity.startWithFrom(host, new UserInfoBean(peer.getUser_id()), "default");
        Activity card = next(host);
        waitFor(() -> ((TextView) card.findViewById(R.id.tv_user_name)).getText().length() > 0);
        // This device asks the peer to be friends. The peer then signs in and approves the first
        // request in its list, and the test switches back to this device's account.
        userClient().applyAddFriend(peer.getUser_id(), "new", "hi", null, 0, 0, 1).toBlocking().first();
        signInAs(peer);
        userClient().proveFriendAsk(userClient().askAddFriendList(0L).toBlocking().first().get(0).getId(), null, 0, 0, 1)
                .toBlocking().first();
        signInAs(me);
        shadowOf(Looper.getMainLooper()).idle();

        SelectFriendsActivity.startForResult(host, null, new ArrayList<>(), 1);
        Activity picker = next(host);
        // The friend picker must list the approved peer, and the peer's incoming call must then
        // open the call screen in the foreground.
        waitFor(() -> visibleTexts(picker.getWindow().getDecorView()).contains(peer.getUser().getName()));
        inFront(true);
        call(peer.getUser(), me.getUser());
        assertEquals(AVChatActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
