/*
 * Drives the chat info screen, opened from a chat's title-bar button, as a group owner, as a plain
 * member, and for a group dismissed while the screen is open. openInfo and cell are shared
 * helpers: openInfo waits for the member grid to load only for group chats, and cell taps a grid
 * position and returns the screen that tap started. Assertions read state back through the team
 * and message services, and through visible texts on both the info screen and the chat still open
 * beneath it. Edits made on the info screen must therefore also show in that chat.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import static com.evratix.thinksnsplus.AppTestHelper.clickText;
import static com.evratix.thinksnsplus.AppTestHelper.listItem;
import static com.evratix.thinksnsplus.AppTestHelper.next;
import static com.evratix.thinksnsplus.AppTestHelper.ofType;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.click;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.id;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.signIn;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.team;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.nim.ChatSessionTest;
import com.evratix.thinksnsplus.modules.chat.teamavchat.selectmember.SelectMemberActivity;
import com.evratix.thinksnsplus.modules.chat.teamavchat.selectmember.SelectMemberFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatInfoTest {

    /** The chat's title-bar button: its info, loaded. */
    public static Activity openInfo(String account, SessionTypeEnum type) {
        Activity chat = ChatSessionTest.openChat(account, type);
        click(chat.findViewById(R.id.tv_toolbar_right));
        Activity info = next(chat);
        // For P2P the condition is true at once and the grid is never read; for a group, an
        // adapter being set marks the member list as loaded.
        waitFor(() -> type == SessionTypeEnum.P2P || members(info).getAdapter() != null);
        return info;
    }

    private static RecyclerView members(Activity info) {
        return info.findViewById(R.id.rv_member_list);
    }

    /** Taps the grid's cell at position; gives the screen it starts. */
    public static Activity cell(Activity info, int position) {
        // listItem picks the grid child at this position; next takes the screen that the tap
        // started.
        click(listItem(members(info), position));
        return next(info);
    }

    @Test
    public void theOwnerSeesTheMembersRenamesMutesPinsAndClearsTheGroup() {
        List<UserInfoBean> users = signIn(2);
        String teamId = team("Hikers", users.get(1), users.get(2));
        // Another member posts a message first, so that clearing the history later has something
        // to remove.
        NIMClient.peer(id(users.get(1))).getService(MsgService.class).sendMessage(
                com.netease.nimlib.sdk.msg.MessageBuilder.createTextMessage(teamId, SessionTypeEnum.Team, "summit at noon"), false);
        Activity chat = ChatSessionTest.openChat(teamId, SessionTypeEnum.Team);
        click(chat.findViewById(R.id.tv_toolbar_right));
        Activity info = next(chat);
        waitFor(() -> members(info).getAdapter() != null);
        List<String> texts = visibleTexts(info.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(users.get(1).getName(), users.get(2).getName(), "Hikers",
                info.getString(R.string.chat_info_members, 3), info.getString(R.string.chat_info_dismiss))));
        // An owner with three members sees five cells, the members plus two action cells; the last
        // one, position 4, is the remove cell used in the next test.
        assertEquals(5, members(info).getAdapter().getItemCount());

        // For the owner, tapping the group name opens a rename dialog with a text field and a
        // positive button.
        click(withText(info, "Hikers"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ofType(dialog.getWindow().getDecorView(), EditText.class).setText("Climbers");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the rename's callbacks run before the team and the chat title are read back.
        shadowOf(Looper.getMainLooper()).idle();
        TeamService teams = NIMClient.getService(TeamService.class);
        assertEquals("Climbers", teams.queryTeamBlock(teamId).getName());
        // The chat still open behind the info screen shows the new name as well.
        assertEquals("Climbers", ((TextView) chat.findViewById(R.id.tv_toolbar_center)).getText().toString());

        // The block switch sets the team's notify type to Mute, and the top switch pins the
        // session.
        info.findViewById(R.id.sc_block_message).performClick();
        info.findViewById(R.id.sc_top_message).performClick();
        assertEquals(TeamMessageNotifyTypeEnum.Mute, teams.queryTeamBlock(teamId).getMessageNotifyType());
        assertTrue(NIMClient.getService(MsgService.class).isStickTopSession(teamId, SessionTypeEnum.Team));

        assertTrue(visibleTexts(chat.getWindow().getDecorView()).contains("summit at noon"));
        click(info.findViewById(R.id.tv_clear_message));
        // Confirms the clear in the prompt, whose button has this text.
        clickText(info.getString(R.string.chat_info_clear));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NIMClient.getService(MsgService.class).queryAllBlock().isEmpty());
        // The message must disappear from the open chat, not only from storage.
        assertFalse(visibleTexts(chat.getWindow().getDecorView()).contains("summit at noon"));
    }

    @Test
    public void theOwnerRemovesAMemberThroughTheRemoveCell() {
        List<UserInfoBean> users = signIn(2);
        String teamId = team("Cooks", users.get(1), users.get(2));
        Activity info = openInfo(teamId, SessionTypeEnum.Team);
        // Position 4 is the remove cell, and tapping it starts the member picker.
        Activity picker = cell(info, 4);
        assertEquals(SelectMemberActivity.class, picker.getClass());
        waitFor(() -> visibleTexts(picker.getWindow().getDecorView()).contains(users.get(2).getName()));
        click(withText(picker, users.get(2).getName()));
        click(picker.findViewById(R.id.tv_toolbar_right));
        // The picker's result is handed back to the info screen by hand, because Robolectric does
        // not deliver it.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(picker).getResultIntent());
        // Four cells remain: two members plus two action cells.
        waitFor(() -> members(info).getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList(id(users.get(0)), id(users.get(1))),
                NIMClient.getService(TeamService.class).queryTeamBlock(teamId).getMembers());
    }

    /** A group made by another user with this one in it. */
    private static String othersTeam(UserInfoBean owner, UserInfoBean member) {
        // A one-element array lets the anonymous callback store the id, since a local variable it
        // captures must be effectively final.
        String[] made = new String[1];
        NIMClient.peer(id(owner)).getService(TeamService.class).createTeam(Collections.<TeamFieldEnum,
                Serializable>singletonMap(TeamFieldEnum.Name, "Readers"), TeamTypeEnum.Advanced, "",
                Collections.singletonList(id(member))).setCallback(new com.netease.nimlib.sdk.RequestCallbackWrapper<
                com.netease.nimlib.sdk.team.model.CreateTeamResult>() {
            @Override
            public void onResult(int code, com.netease.nimlib.sdk.team.model.CreateTeamResult result, Throwable e) {
                // Only the team id is kept; code and e are not examined.
                made[0] = result.getTeam().getId();
            }
        });
        // Read straight after setCallback, so the callback must already have run for this to hold
        // the id.
        return made[0];
    }

    @Test
    public void aMemberOnlyAddsAndLeavesTheGroup() {
        List<UserInfoBean> users = signIn(1);
        String teamId = othersTeam(users.get(1), users.get(0));
        TextView ownersChatTitle = ChatSessionTest.openChat(id(users.get(1)), SessionTypeEnum.P2P).findViewById(R.id.tv_toolbar_center);
        // The title of the one-to-one chat with the owner is captured, so the test can check later
        // that quitting the group leaves it unchanged.
        String title = ownersChatTitle.getText().toString();
        Activity info = openInfo(teamId, SessionTypeEnum.Team);
        // Two members give three cells, so a member gets a single action cell and no remove cell.
        assertEquals(3, members(info).getAdapter().getItemCount());
        click(withText(info, "Readers"));
        // A member tapping the group name gets no rename dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        click(withText(info, info.getString(R.string.chat_info_quit)));
        clickText(info.getString(R.string.chat_info_quit));
        shadowOf(Looper.getMainLooper()).idle();
        // Checked from the owner's side: after the quit, the owner is the only member left.
        assertEquals(Collections.singletonList(id(users.get(1))),
                NIMClient.peer(id(users.get(1))).getService(TeamService.class).queryTeamBlock(teamId).getMembers());
        // A successful quit closes the info screen.
        assertTrue(info.isFinishing());
        assertEquals(title, ownersChatTitle.getText().toString());
    }

    @Test
    public void leavingAGroupDismissedMeanwhileShowsWhyAndStays() {
        List<UserInfoBean> users = signIn(1);
        String teamId = othersTeam(users.get(1), users.get(0));
        Activity info = openInfo(teamId, SessionTypeEnum.Team);
        // The owner dismisses the group after the info screen has loaded, so the later quit
        // request meets a group that is gone.
        NIMClient.peer(id(users.get(1))).getService(TeamService.class).dismissTeam(teamId);

        click(withText(info, info.getString(R.string.chat_info_quit)));
        clickText(info.getString(R.string.chat_info_quit));
        shadowOf(Looper.getMainLooper()).idle();
        // The failure text is formatted with 404, and the screen stays open instead of finishing.
        assertTrue(visibleTexts(info.getWindow().getDecorView()).contains(info.getString(R.string.chat_info_failed, 404)));
        assertFalse(info.isFinishing());
    }
}
