/*
 * Exercises the group list screen against the NIM client in its two modes. The test creates three
 * teams owned by a peer account and adds the user to two of them. It then logs that user in to NIM
 * and builds GroupListActivity twice. In the plain mode, typing in the search field filters the
 * rows and a tap starts ChatActivity for the team. With KEY_IS_CREATE set, a tap finishes the
 * activity with the chosen Team in its result.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import static com.evratix.thinksnsplus.AppTestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity;
import com.evratix.thinksnsplus.modules.home.mine.scan.ScanCodeActivityTest;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GroupListActivityTest {

    /**
     * The user's two groups (not a third they are not in); the keyword filters; a tap opens the group's chat, or in
     * choose mode returns the group.
     */
    @Test
    public void groupsAreListedFilteredAndOpenedOrChosen() {
        AuthBean bob = newUser("bob");
        // The client is set up before newTeam and login, which both go through it.
        NIMClient.init(RuntimeEnvironment.getApplication(), null, null);
        String me = String.valueOf(bob.getUser_id());
        String tea = ScanCodeActivityTest.newTeam("owner", "Tea club");
        String chess = ScanCodeActivityTest.newTeam("owner", "Chess club");
        // A third team the user never joins; its absence from the list shows that only the user's
        // teams appear.
        ScanCodeActivityTest.newTeam("owner", "Secret club");
        NIMClient.peer("owner").getService(TeamService.class).addMembers(tea, Collections.singletonList(me));
        NIMClient.peer("owner").getService(TeamService.class).addMembers(chess, Collections.singletonList(me));
        // Logs in under the user's id string, making that account the one whose teams the screen
        // loads.
        NIMClient.getService(AuthService.class).login(new LoginInfo(me, "token"));

        Activity groups = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        RecyclerView list = groups.findViewById(R.id.rv_search_list);
        // Idling the main looper runs posted work, so rows are bound before visibleTexts reads
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        // Rows come in the order the teams were made and joined: Tea club, then Chess club.
        assertEquals(Arrays.asList("Tea club", "Chess club"), visibleTexts(list));
        ((EditText) groups.findViewById(R.id.searchView)).setText("Chess");
        // After idling, "Chess" matches only the one team name.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("Chess club"), visibleTexts(list));
        // With the filter applied, child 0 is the Chess row, so the chat intent must carry the
        // Chess team id.
        list.getChildAt(0).performClick();
        Intent chat = shadowOf(groups).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The team id travels in the "account" extra.
        assertEquals(chess, chat.getStringExtra("account"));

        // Choose mode on a fresh, unfiltered activity, so child 0 is Tea club.
        Activity choose = Robolectric.buildActivity(GroupListActivity.class,
                new Intent().putExtra(GroupListFragment.KEY_IS_CREATE, true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) choose.findViewById(R.id.rv_search_list)).getChildAt(0).performClick();
        assertTrue(choose.isFinishing());
        // The result extra holds the Team object as a Serializable; its id must be the first
        // team's.
        assertEquals(tea, ((Team) shadowOf(choose).getResultIntent().getSerializableExtra(GroupListFragment.KEY_RESULT_GROUP_ID)).getId());
    }
}
