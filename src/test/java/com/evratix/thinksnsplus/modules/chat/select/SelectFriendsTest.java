/*
 * Covers the friend picker opened from a chat's info screen, in both of its uses. From a P2P chat,
 * the current partner is shown but cannot be picked, so a search-found friend is what enables
 * confirm. Confirming then creates a team of me, the partner and the picked friend and opens its
 * chat. From a team chat, existing members cannot be picked and confirm adds only the new picks,
 * ending with RESULT_OK.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import static com.evratix.thinksnsplus.AppTestHelper.next;
import static com.evratix.thinksnsplus.AppTestHelper.userClient;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.click;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.friend;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.id;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.signIn;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.team;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.info.ChatInfoTest;
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectFriendsTest {

    @Test
    public void aFriendFoundAndPickedFromAChatsInfoMakesAGroupWhoseChatOpens() {
        // signIn(3) gives me at index 0 and three other users; all three become friends, but only
        // one is picked.
        List<UserInfoBean> users = signIn(3);
        UserInfoBean peer = friend(users.get(1), true);
        UserInfoBean picked = friend(users.get(2), true);
        friend(users.get(3), true);
        Activity info = ChatInfoTest.openInfo(id(peer), SessionTypeEnum.P2P);
        click(info.findViewById(R.id.iv_add_user));
        Activity select = next(info);
        TextView confirm = select.findViewById(R.id.tv_toolbar_right);
        // Tapping the chat partner must not count as a pick, so confirm stays disabled.
        click(withText(select, peer.getName()));
        assertFalse(confirm.isEnabled());

        ((EditText) select.findViewById(R.id.edit_search_friends)).setText(picked.getName());
        // Idling lets the search text filter run before the result list is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) select.findViewById(R.id.rv_search_list)).getAdapter().getItemCount());
        // The click is limited to the search list so it hits the result and not the same name in
        // the main list.
        click(withText(select.findViewById(R.id.rv_search_list), picked.getName()));
        assertEquals(1, ((RecyclerView) select.findViewById(R.id.rv_select_result)).getAdapter().getItemCount());
        // The confirm label carries the pick count, here 1.
        assertEquals(select.getString(R.string.select_friends_confirm, 1), confirm.getText().toString());
        click(confirm);

        Team made = NIMClient.getService(TeamService.class).queryTeamListBlock().get(0);
        // Compared as sets because the team's member order is not asserted here; the unpicked
        // third friend must be absent.
        assertEquals(new HashSet<>(Arrays.asList(id(users.get(0)), id(peer), id(picked))), new HashSet<>(made.getMembers()));
        Intent chat = shadowOf(select).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The new chat is opened with the team id as its account.
        assertEquals(made.getId(), chat.getStringExtra("account"));
        assertTrue(select.isFinishing());
    }

    @Test
    public void growingAGroupLeavesItsMembersUnpickableAndAddsThePickedOnes() {
        List<UserInfoBean> users = signIn(2);
        UserInfoBean member = users.get(1);
        // Only a one-way follow from me, unlike friend(), yet the member is still listed in the
        // picker.
        userClient().followUser(member.getUser_id()).toBlocking().firstOrDefault(null);
        UserInfoBean added = friend(users.get(2), true);
        String teamId = team("Hikers", member);
        Activity info = ChatInfoTest.openInfo(teamId, SessionTypeEnum.Team);
        // Cell 2 of the team's info screen opens the picker directly.
        Activity select = ChatInfoTest.cell(info, 2);
        click(withText(select, member.getName()));
        // Tapping an existing member leaves nothing picked, so confirm is still disabled.
        assertFalse(select.findViewById(R.id.tv_toolbar_right).isEnabled());
        click(withText(select, added.getName()));
        click(select.findViewById(R.id.tv_toolbar_right));

        // Compared as a list, so the added user has to come after the existing members.
        assertEquals(Arrays.asList(id(users.get(0)), id(member), id(added)),
                NIMClient.getService(TeamService.class).queryTeamBlock(teamId).getMembers());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
    }
}
