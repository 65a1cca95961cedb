/*
 * Robolectric test of the "更多聊天记录" page reached from the main search. Three IM accounts and one
 * team exchange messages containing a unique keyword. The test removes one sender from the local
 * user cache, searches, opens the more-records page and checks each session's row with its display
 * name and match count. Tapping a row must start the records screen with the session id, session
 * type, keyword and display name as extras.
 */
package com.evratix.thinksnsplus.modules.search.allSession;

import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evratix.thinksnsplus.AppTestHelper;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.modules.search.SearchTests;
import com.evratix.thinksnsplus.modules.search.main.SearchMainFragment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchAllSessionRecordFragmentTest {
    @Test
    public void moreRecordsListsEachMatchingSessionWithItsNameAndOpensItsRecords() {
        String kw = SearchTests.word("yo");
        String bob = SearchTests.signIn("bob" + kw);
        String cat = SearchTests.signIn("cat" + kw);
        String me = SearchTests.signIn("amy" + kw);
        // The team's name holds only the keyword's length, so it matches by message content, not
        // by name.
        String team = SearchTests.team("team" + kw.length(), bob);
        SearchTests.send(bob, team, SessionTypeEnum.Team, kw + " all");
        SearchTests.send(bob, me, SessionTypeEnum.P2P, kw + " 1");
        SearchTests.send(bob, me, SessionTypeEnum.P2P, kw + " 2");
        // Messages are sent in this order: team, then bob twice, then cat. The list below is
        // expected in reverse order of each session's last match.
        SearchTests.send(cat, me, SessionTypeEnum.P2P, "and " + kw);
        // cat is not in this device's cache: the name comes from the server
        UserInfoBeanGreenDaoImpl cache = AppApplication.getContext().getUserInfoRepository().getUserInfoBeanGreenDaoImpl();
        // With cat's cached entry deleted, cat's row can only show the right name if it is fetched
        // from the server.
        cache.deleteSingleCache(cache.getSingleDataFromCache(Long.valueOf(cat)));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SearchMainFragment.Companion.launchSearchMain(home);
        Activity search = AppTestHelper.next(home);
        ((EditText) search.findViewById(R.id.fragment_info_search_edittext)).setText(kw);
        RecyclerView main = search.findViewById(R.id.rv_search_main);
        waitFor(() -> visibleTexts(main).contains("更多聊天记录"));

        SearchTests.row(main, "更多聊天记录").performClick();
        Activity more = AppTestHelper.next(search);
        RecyclerView list = more.findViewById(R.id.rv_search_list);
        // Each row shows two texts, a name and a count, so six texts mean all three sessions have
        // loaded.
        waitFor(() -> visibleTexts(list).size() == 6);

        // Bob sent two matching messages, so bob's row shows a count of 2.
        assertEquals(Arrays.asList("cat" + kw, "1条相关的聊天记录", "bob" + kw, "2条相关的聊天记录",
                "team" + kw.length(), "1条相关的聊天记录"), visibleTexts(list));
        SearchTests.row(list, "bob" + kw).performClick();
        Intent intent = shadowOf(more).getNextStartedActivity();
        assertEquals(bob, intent.getStringExtra("extra_chat_id"));
        assertEquals(SessionTypeEnum.P2P, intent.getSerializableExtra("extra_chat_type"));
        assertEquals(kw, intent.getStringExtra("keyword"));
        // The display name is passed along so the records screen can title the session without
        // another lookup.
        assertEquals("bob" + kw, intent.getStringExtra("extra_chat_search_display_name"));
    }
}
