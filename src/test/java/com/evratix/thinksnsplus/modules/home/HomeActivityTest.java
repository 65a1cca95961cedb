/*
 * Checks the home screen's tabs, message badge, search and find entries, and conversation list
 * against the IM client. Public static helpers, used by other tests too, build each scene. signIn
 * registers an account and logs the IM client in under its user id, and home() starts HomeActivity
 * with the explicit intent the app uses. otherUser makes a server-only account, and say sends from
 * that account's own client to the signed-in user. page() finds a tab's fragment among the home
 * container's children. IM events reach the views through the main looper, so tests idle it or
 * poll before checking.
 */
package com.evratix.thinksnsplus.modules.home;

import static com.evratix.thinksnsplus.AppTestHelper.server;
import static com.evratix.thinksnsplus.AppTestHelper.signUpAndSignIn;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity;
import com.evratix.thinksnsplus.modules.dynamic.friendcircle.FriendCircleActivity;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.home.main.MainFragment;
import com.evratix.thinksnsplus.modules.home.message.MessageConversationFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Counter behind newPhone; static, so it keeps counting across tests while the class stays
     * loaded and no two accounts share a phone.
     */
    private static int sPhone = 1000;

    /** A new account, signed in to the server and the IM, with the home screen opened as the sign-in screens do. */
    public static HomeActivity signedInHome(String name) {
        signIn(name);
        return home();
    }

    /** A new account, signed in to the server and the IM; its user id. */
    public static long signIn(String name) {
        long id = signUpAndSignIn(newPhone(), name, "secret1").getUser_id();
        // The IM client is set up before login; the user id doubles as the IM account name, which
        // say() and the conversation checks rely on.
        NIMClient.init(RuntimeEnvironment.getApplication(), null, null);
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(id), "token"));
        return id;
    }

    /** The home screen, started as GuideActivity and the sign-in screens start it. */
    public static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().get();
    }

    public static String newPhone() {
        // The first call appends 1000 and moves the counter on to 1001.
        return "1370000" + (sPhone++);
    }

    /**
     * Idles after the click, unlike the profile tests' click helper, so page changes and started
     * activities caused by the click have happened before assertions.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(HomeActivity home, Class<T> type) {
        // Searches only fragments directly under the container's child fragment manager; the first
        // instance of the type wins.
        for (Fragment f : home.getContanierFragment().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        // Throwing an AssertionError makes a missing page fail the test with the type named.
        throw new AssertionError("no page " + type);
    }

    /** Another account, made on the server only (not signed in here, not cached). */
    public static String otherUser(String name) {
        String phone = newPhone();
        // A verify code is requested first so the server has one for this phone; lastCode reads it
        // back to register with. firstOrDefault(null) lets an empty reply pass.
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getCommonClient()
                .getNonMemberVertifyCode(phone).toBlocking().firstOrDefault(null);
        return String.valueOf(AppApplication.getContext().getUserInfoRepository()
                .registerByPhone(phone, name, server().lastCode(phone), "secret2").toBlocking().first().getUser_id());
    }

    /** The peer's other device sends a text to the signed-in user. */
    public static void say(String peer, String text) {
        // The text goes from the peer's own client, as a P2P message addressed to the signed-in
        // user's id.
        NIMClient.peer(peer).getService(MsgService.class).sendMessage(
                MessageBuilder.createTextMessage(String.valueOf(AppApplication.getMyUserId()), SessionTypeEnum.P2P, text), false);
    }

    @Test
    public void eachTabShowsItsPageAndMarksItself() {
        HomeActivity home = signedInHome("tabs");
        ViewPager pager = home.findViewById(R.id.vp_home);
        // The home tab is selected from the start.
        assertTrue(home.findViewById(R.id.iv_home).isSelected());

        click(home.findViewById(R.id.ll_message));
        // The message tab marks both its icon and its label, and the home icon is cleared.
        assertEquals(HomeFragment.PAGE_MESSAGE, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.iv_message).isSelected());
        assertTrue(home.findViewById(R.id.tv_message).isSelected());
        assertFalse(home.findViewById(R.id.iv_home).isSelected());

        click(home.findViewById(R.id.ll_find));
        assertEquals(HomeFragment.PAGE_FIND, pager.getCurrentItem());
        // Moving to the find tab clears the message tab's mark.
        assertFalse(home.findViewById(R.id.iv_message).isSelected());
    }

    @Test
    public void messageTabBadgeCountsUnreadMessages() {
        HomeActivity home = signedInHome("badge");
        TextView badge = home.findViewById(R.id.v_message_tip);
        // With no unread messages the badge is hidden.
        assertEquals(View.GONE, badge.getVisibility());

        String ann = otherUser("ann");
        say(ann, "hello");
        say(ann, "there");
        // Unread counts are summed over conversations: 2 from the first peer plus 1 from the
        // second give 3.
        say(otherUser("ben"), "hi");
        // Idling lets the IM events reach the badge before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
    }

    @Test
    public void searchBoxOpensTheMainSearch() {
        HomeActivity home = signedInHome("searcher");
        click(page(home, MainFragment.class).requireView().findViewById(R.id.tv_home_top_search));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(com.evratix.thinksnsplus.modules.search.main.SearchMainActivity.class.getName(), started.getComponent().getClassName());
        // The search is opened with the inline-page flag set to true.
        assertTrue(started.getBooleanExtra("bundle_inline_page", false));
    }

    @Test
    public void findEntriesOpenTheScreensTheAppHas() {
        HomeActivity home = signedInHome("finder");
        View find = page(home, FindFragment.class).requireView();
        click(find.findViewById(R.id.find_follow_circle));
        assertEquals(FriendCircleActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(find.findViewById(R.id.find_person));
        assertEquals(com.evratix.thinksnsplus.modules.home.message.addfriend.search.SearchUserActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(find.findViewById(R.id.find_buy));
        // The buy entry starts no screen, so there is no next started intent.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void messageTabListsConversationsByNameAndOpensTheChat() {
        HomeActivity home = signedInHome("reader");
        String carl = otherUser("carl");
        say(carl, "how are you");
        click(home.findViewById(R.id.ll_message));
        RecyclerView list = page(home, MessageConversationFragment.class).requireView().findViewById(R.id.rv_conversation);
        waitFor(() -> visibleTexts(list).contains("carl"));
        // A row's visible texts are the peer's name, the last message and the unread count 1, in
        // that order.
        assertEquals("[carl, how are you, 1]", visibleTexts(list).toString());

        click(list.getChildAt(0));
        Intent chat = shadowOf(home).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened with the peer's IM account in the "account" extra.
        assertEquals(carl, chat.getStringExtra("account"));
    }

    @Test
    public void mutedConversationShowsTheMuteMark() {
        HomeActivity home = signedInHome("muter");
        String dora = otherUser("dora");
        // Notifications for one peer are turned off before any message arrives; only that peer's
        // row should show the mute icon.
        NIMClient.getService(FriendService.class).setMessageNotify(dora, false);
        say(dora, "ping");
        say(otherUser("emil"), "pong");
        RecyclerView list = page(home, MessageConversationFragment.class).requireView().findViewById(R.id.rv_conversation);
        waitFor(() -> visibleTexts(list).contains("dora") && visibleTexts(list).contains("emil"));
        // Row order is not fixed, so each row is matched by the name it shows.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean isDora = visibleTexts(row).contains("dora");
            assertEquals(isDora ? View.VISIBLE : View.GONE, row.findViewById(R.id.iv_mute).getVisibility());
        }
    }

    @Test
    public void groupConversationShowsTheGroupNameAndItsMuteSetting() {
        HomeActivity home = signedInHome("member");
        String me = String.valueOf(AppApplication.getMyUserId());
        String owner = otherUser("owner");
        TeamService ownerTeams = NIMClient.peer(owner).getService(TeamService.class);
        // The owner's client creates an advanced team with the signed-in user as its only invited
        // member.
        ownerTeams.createTeam(Collections.singletonMap(TeamFieldEnum.Name, (Serializable) "hikers"), TeamTypeEnum.Advanced,
                "", Collections.singletonList(me));
        // The owner is a brand-new account that has created one team, so the first entry is that
        // team.
        String team = ownerTeams.queryTeamListBlock().get(0).getId();
        // The signed-in user mutes the team on their own client before the team message arrives.
        NIMClient.getService(TeamService.class).muteTeam(team, TeamMessageNotifyTypeEnum.Mute);
        NIMClient.peer(owner).getService(MsgService.class)
                .sendMessage(MessageBuilder.createTextMessage(team, SessionTypeEnum.Team, "trip on sunday"), false);
        RecyclerView list = page(home, MessageConversationFragment.class).requireView().findViewById(R.id.rv_conversation);
        waitFor(() -> visibleTexts(list).contains("hikers"));
        // The team conversation is the only one, so it is the first row.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_mute).getVisibility());
    }
}
