/*
 * Drives the scanner reached from the add-friend hub by passing decoded text straight to its
 * ZXingView. One test reads a user's code from the hub's code card and expects the scanner to
 * finish and open that user's card. Two tests use NIM teams made by a peer account through newTeam
 * and scan text of the form team:<id>:<inviter>. A member inviter brings a join offer whose tap
 * opens the chat and adds the user. An inviter outside the team brings a notice and no offer, and
 * unrecognised text brings a notice too. GroupListActivityTest also uses newTeam.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import static com.evratix.thinksnsplus.AppTestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity;
import com.evratix.thinksnsplus.modules.home.message.addfriend.AddFriendActivity;
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {

    private static Activity scanner() {
        Activity hub = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        hub.findViewById(R.id.rl_scan).performClick();
        // The hub's scan entry opens the scanner, which next() returns.
        return next(hub);
    }

    /** A team made by another account, with that account as its only member. */
    public static String newTeam(String owner, String name) {
        // A one-slot array lets the anonymous callback hand the id back to this method.
        String[] id = new String[1];
        // The peer creates an Advanced team with the given name and no invitees, so owner is its
        // only member.
        NIMClient.peer(owner).getService(TeamService.class).createTeam(
                new HashMap<>(Collections.singletonMap(TeamFieldEnum.Name, (Serializable) name)), TeamTypeEnum.Advanced, "",
                Collections.emptyList()).setCallback(new RequestCallbackWrapper<CreateTeamResult>() {
                    @Override
                    public void onResult(int code, CreateTeamResult result, Throwable exception) {
                        id[0] = result.getTeam().getId();
                    }
                });
        // The id is read right after setCallback, so callers get it only if the callback has
        // already run by then.
        return id[0];
    }

    /** The card "my code" shows, scanned, opens that user. */
    @Test
    public void userCodeOpensTheUser() {
        AuthBean amy = newUser("amy");
        Activity hub = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        hub.findViewById(R.id.tv_code_card).performClick();
        // The code is read from the first user's card before the second account signs up, so it
        // belongs to the first user.
        String code = ((TextView) next(hub).findViewById(R.id.tv_code)).getText().toString();
        // The second account does the scanning, so the code is another user's.
        newUser("bob");
        Activity scan = scanner();
        ((ZXingView) scan.findViewById(R.id.zx_scan)).onDecoded(code);
        // The scanner finishes once it has handed off to the card.
        waitFor(scan::isFinishing);
        Intent card = shadowOf(scan).getNextStartedActivity();
        assertEquals(UsersInformationActivity.class.getName(), card.getComponent().getClassName());
        // The card gets the user as a parcelable under "bundle_data_user", matched on user id.
        assertEquals(amy.getUser_id(), card.<com.evratix.thinksnsplus.data.beans.UserInfoBean>getParcelableExtra("bundle_data_user").getUser_id());
    }

    /** A group's code offers to join it; joining opens the group's chat. Unknown text says so. */
    @Test
    public void teamCodeJoinsTheGroup() throws Exception {
        AuthBean bob = newUser("bob");
        NIMClient.init(RuntimeEnvironment.getApplication(), null, null);
        String team = newTeam("owner", "Tea club");
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(bob.getUser_id()), "token"));
        Activity scan = scanner();
        ((ZXingView) scan.findViewById(R.id.zx_scan)).onDecoded("no code of ours");
        waitFor(() -> visibleTexts(scan.getWindow().getDecorView()).contains("无法识别的二维码"));
        ((ZXingView) scan.findViewById(R.id.zx_scan)).onDecoded("team:" + team + ":owner");
        // The join offer is a tappable text that names the team.
        clickText("加入群聊 Tea club");
        waitFor(scan::isFinishing);
        Intent chat = shadowOf(scan).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // After joining, the local team record marks the user as a member.
        assertTrue(NIMClient.getService(TeamService.class).queryTeamBlock(team).isMyTeam());
    }

    /** A group's code whose inviter is no longer in the group says so instead of offering to join. */
    @Test
    public void teamCodeOfAnInviterWhoLeftSaysSo() {
        AuthBean bob = newUser("bob");
        NIMClient.init(RuntimeEnvironment.getApplication(), null, null);
        String team = newTeam("owner", "Tea club");
        NIMClient.getService(AuthService.class).login(new LoginInfo(String.valueOf(bob.getUser_id()), "token"));
        Activity scan = scanner();
        ((ZXingView) scan.findViewById(R.id.zx_scan)).onDecoded("team:" + team + ":gone");
        waitFor(() -> visibleTexts(scan.getWindow().getDecorView()).contains("邀请人已退群"));
        PopupWindow offer = shadowOf(scan.getApplication()).getLatestPopupWindow();
        // Passes if there is no popup, if it is hidden, or if it lacks the join text.
        assertFalse(offer != null && offer.isShowing() && visibleTexts(offer.getContentView()).contains("加入群聊 Tea club"));
    }
}
