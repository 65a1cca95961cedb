/*
 * Tests the user profile card in several states: a friend's card, a pending request with its
 * message thread, the thumbnails of a user's posts, the blacklist toggle, and deleting a friend
 * through the more screen. The shared helpers live here: ask sends a request through the user
 * client and returns the server's code, befriend turns two users into friends with requests both
 * ways, and open starts the card from a bare host and waits until the name is filled. Other test
 * classes call befriend, so its end state matters: the second user is signed in when it returns.
 */
package com.evratix.thinksnsplus.modules.users.info;

import static com.evratix.thinksnsplus.AppTestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.widget.InputLimitView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.RequestFriendBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsersInformationActivityTest {
    /**
     * The repository is taken from the application once for each test instance and read in
     * moreDeletesTheFriend.
     */
    private final UserInfoRepository users = AppApplication.getContext().getUserInfoRepository();

    /** Sends a friend request as the signed-in user; the server's code comes back. */
    static int ask(long target, String content) {
        // toBlocking().first() waits for the one response; getCode is what befriend asserts: 201
        // for a new request, and 203 when the other side had already asked.
        return userClient().applyAddFriend(target, "new", content, null, 0, 0, 1).toBlocking().first().getCode();
    }

    /** Makes the two users friends: one asks, the other asks back (203). */
    public static void befriend(AuthBean one, AuthBean other) {
        // The order matters: the first request gets 201, the reverse one gets 203, and the method
        // returns with other signed in.
        signInAs(one);
        assertEquals(201, ask(other.getUser_id(), "hi"));
        signInAs(other);
        assertEquals(203, ask(one.getUser_id(), "hi"));
    }

    static Activity open(UserInfoBean user) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UsersInformationActivity.startWithFrom(host, user, "default");
        Activity profile = next(host);
        // User data arrives after setup, so a non-empty name is the sign that the card has loaded.
        waitFor(() -> ((TextView) profile.findViewById(R.id.tv_user_name)).getText().length() > 0);
        return profile;
    }

    @Test
    public void friendsCardShowsTheUserAndOpensChatAndHomePage() {
        AuthBean amy = newUser("amy");
        AuthBean bob = newUser("bob");
        // Bob is the viewer of amy's card from here on.
        befriend(amy, bob);
        Activity profile = open(new UserInfoBean(amy.getUser_id()));
        // getRootView on the avatar reaches the whole window; the IM number shown must equal the
        // user id, as the server gives each user an IM account equal to the id.
        assertTrue(visibleTexts(profile.findViewById(R.id.iv_head_icon).getRootView()).containsAll(java.util.Arrays.asList(
                amy.getUser().getName(), "IM号：" + amy.getUser_id(), "发消息")));
        // For a friend, the button that leads to a friend request is hidden.
        assertEquals(View.GONE, profile.findViewById(R.id.tv_go_check).getVisibility());
        profile.findViewById(R.id.tv_chat).performClick();
        // The chat Intent must carry amy's id as a string under "account".
        Intent chat = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(amy.getUser_id()), chat.getStringExtra("account"));
        profile.findViewById(R.id.ll_dynamic_container).performClick();
        // The home page is checked by class name only.
        assertEquals("com.evratix.thinksnsplus.modules.personal.PersonalHomePageActivity",
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pendingRequestShowsItsMessagesAndTheReplyIsSent() {
        AuthBean amy = newUser("amy");
        AuthBean bob = newUser("bob");
        signInAs(amy);
        ask(bob.getUser_id(), "hi bob");
        signInAs(bob);
        // As bob, the first entry of the list is amy's request, the only one sent to him.
        RequestFriendBean request = userClient().askAddFriendList(0L).toBlocking().first().get(0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UsersInformationActivity.Companion.startRequestFriend(host, request);
        Activity profile = next(host);
        ViewGroup messages = profile.findViewById(R.id.ll_msg_contaienr);
        // One row at first: amy's request text.
        waitFor(() -> messages.getChildCount() == 1);
        // Rows read as sender name, a full-width colon, then the text; the viewer's own rows use
        // "我" in place of the name.
        assertEquals(amy.getUser().getName() + "：hi bob", ((TextView) messages.getChildAt(0)).getText().toString());
        profile.findViewById(R.id.tv_msg_reply).performClick();
        // ofType finds the InputLimitView in the window; this test uses its first child as the
        // text field and its second as the send control.
        InputLimitView box = ofType(profile.getWindow().getDecorView(), InputLimitView.class);
        ((EditText) box.getChildAt(0)).setText("hello amy");
        box.getChildAt(1).performClick();
        waitFor(() -> messages.getChildCount() == 2);
        assertEquals("我：hello amy", ((TextView) messages.getChildAt(1)).getText().toString());
        signInAs(amy);
        // From amy's side, entry 1 of the request's content is bob's reply, after her own text at
        // 0.
        assertEquals("hello amy", userClient().askAddFriendList(0L).toBlocking().first().get(0).getContent().get(1).getBody());
    }

    /** A post of the signed-in user with one stored picture; gives the post's id. */
    private static long postPicture() {
        // Uploads a file made of name, mime and content fields, passes its returned id as the
        // post's images field, and returns the id from the posted data. Both posts belong to amy,
        // who is signed in at this point.
        com.evratix.thinksnsplus.data.source.remote.ServiceManager services = AppApplication.AppComponentHolder.getAppComponent().serviceManager();
        okhttp3.FormBody file = new okhttp3.FormBody.Builder().add("name", "p.png").add("mime", "image/png").add("content", "AAAA").build();
        java.util.Map<String, String> fields = new java.util.HashMap<>();
        fields.put("images", services.getCommonClient().uploadFile(file).toBlocking().first().get("id").getAsString());
        return ((Number) ((java.util.Map<?, ?>) services.getDynamicClient().sendDynamic(fields).toBlocking().first().getData()).get("id")).longValue();
    }

    /** The card shows the name and the pictures of the user's posts as thumbnails, also once the viewer has collected them. */
    @Test
    public void cardShowsThePicturesOfTheUsersCollectedPosts() {
        AuthBean amy = newUser("amy");
        // Amy's two posts exist before bob is made, so bob only views and collects them.
        long first = postPicture(), second = postPicture();
        AuthBean bob = newUser("bob");
        befriend(amy, bob);
        com.evratix.thinksnsplus.data.source.remote.DynamicClient feeds = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getDynamicClient();
        // Bob collects both posts, so the thumbnails are checked once the viewer has collected
        // them.
        feeds.collect(first).toBlocking().first();
        feeds.collect(second).toBlocking().first();
        Activity profile = open(new UserInfoBean(amy.getUser_id()));
        assertEquals(amy.getUser().getName(), ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString());
        android.support.v7.widget.RecyclerView attach = profile.findViewById(R.id.rv_dynamic_attach);
        assertEquals(View.VISIBLE, attach.getVisibility());
        // One thumbnail for each of amy's two posts.
        assertEquals(2, attach.getAdapter().getItemCount());
    }

    /** The blacklist button puts the user on the blacklist, then takes them off, each time saying which. */
    @Test
    public void blacklistButtonAddsThenRemoves() throws InterruptedException {
        AuthBean amy = newUser("amy");
        AuthBean bob = newUser("bob");
        // The blacklist state is read from NIM's FriendService, so NIM is started and logged in as
        // bob, the viewer, before the card opens.
        NIMClient.init(RuntimeEnvironment.getApplication(), null, null);
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(bob.getUser_id()), "token"));
        Activity profile = open(new UserInfoBean(amy.getUser_id()));
        TextView black = profile.findViewById(R.id.tv_add_to_blacklist);
        // Before the first tap the button offers to add amy to the blacklist.
        assertEquals("加入黑名单", black.getText().toString());
        black.performClick();
        waitFor(() -> visibleTexts(profile.getWindow().getDecorView()).contains("已加入黑名单"));
        assertTrue(NIMClient.getService(FriendService.class).isInBlackList(String.valueOf(amy.getUser_id())));
        assertEquals("移出黑名单", black.getText().toString());
        // 1100 ms leaves 100 ms beyond one second, so the second tap is not dropped.
        Thread.sleep(1100); // the button takes one tap a second
        black.performClick();
        waitFor(() -> visibleTexts(profile.getWindow().getDecorView()).contains("已移出黑名单"));
        assertFalse(NIMClient.getService(FriendService.class).isInBlackList(String.valueOf(amy.getUser_id())));
    }

    /** "More" deletes the friend: both are no longer friends. */
    @Test
    public void moreDeletesTheFriend() {
        AuthBean amy = newUser("amy");
        AuthBean bob = newUser("bob");
        befriend(amy, bob);
        Activity profile = open(new UserInfoBean(amy.getUser_id()));
        // The toolbar button opens the more screen, which holds the delete entry.
        profile.findViewById(R.id.tv_toolbar_right).performClick();
        Activity more = next(profile);
        more.findViewById(R.id.tv_delete_friend).performClick();
        // clickText presses the confirm entry of the dialog the delete row opened.
        clickText("删除好友");
        waitFor(more::isFinishing);
        // Bob, the viewer, must no longer see amy as a friend in the repository.
        assertFalse(users.getUserInfo(java.util.Collections.singletonList(amy.getUser_id())).toBlocking().first().get(0).isFollower());
    }
}
