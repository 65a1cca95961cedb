/*
 * Robolectric tests of the main search screen, which searches as the user types. It shows a groups
 * section and a chat-records section, each holding at most three rows, plus a "more" row when
 * further matches exist. The first test checks the sections, their rows' targets and the empty
 * state. The second checks that "更多群组" finds the same case-differing groups as the main list.
 */
package com.evratix.thinksnsplus.modules.search.main;

import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evratix.thinksnsplus.AppTestHelper;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity;
import com.evratix.thinksnsplus.modules.search.SearchTests;
import com.evratix.thinksnsplus.modules.search.action.SearchActionActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchMainFragmentTest {
    @Test
    public void typingShowsSectionsOfAtMostThreeWhoseRowsOpenTheirScreens() {
        String kw = SearchTests.word("hey");
        String bob = SearchTests.signIn("bob" + kw);
        String me = SearchTests.signIn("amy" + kw);
        for (int i = 1; i <= 4; i++) {
            // Four matching teams are made so that the groups section shows three of them plus
            // "更多群组".
            SearchTests.team("club " + kw + " " + i);
        }
        SearchTests.send(bob, me, SessionTypeEnum.P2P, "say " + kw);
        // The upper-cased keyword still matches and "no match" does not, so bob's session counts 2
        // matching records.
        SearchTests.send(bob, me, SessionTypeEnum.P2P, kw.toUpperCase() + " again");
        SearchTests.send(bob, me, SessionTypeEnum.P2P, "no match");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        SearchMainFragment.Companion.launchSearchMain(home);
        Activity search = AppTestHelper.next(home);
        ((EditText) search.findViewById(R.id.fragment_info_search_edittext)).setText(" " + kw + " ");
        RecyclerView list = search.findViewById(R.id.rv_search_main);
        // The records count loads last among the expected texts, so waiting for it means the list
        // is complete.
        waitFor(() -> visibleTexts(list).contains("2条相关的聊天记录"));

        // There is no "more" row for chat records, since bob's is the only matching session.
        assertEquals(Arrays.asList("群组", "club " + kw + " 1", "club " + kw + " 2", "club " + kw + " 3", "更多群组",
                "聊天记录", "bob" + kw, "2条相关的聊天记录"), visibleTexts(list));
        SearchTests.row(list, "club " + kw + " 2").performClick();
        // A group row opens the chat screen directly; a session row instead opens the records
        // list.
        assertEquals(ChatActivity.class.getName(), AppTestHelper.next(search).getClass().getName());
        SearchTests.row(list, "bob" + kw).performClick();
        Activity records = AppTestHelper.next(search);
        assertTrue(records instanceof SearchActionActivity);

        ((EditText) search.findViewById(R.id.fragment_info_search_edittext)).setText(kw + "zz");
        View empty = search.findViewById(R.id.tv_empty_search_result);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("暂无数据"), visibleTexts(empty));
        assertEquals(View.GONE, list.getVisibility());
    }

    /** "更多群组" lists the groups the main search found, whatever their letter case. */
    @Test
    public void moreGroupsFindsWhatTheMainSearchListed() {
        String kw = SearchTests.word("tansy");
        SearchTests.signIn("amy" + kw);
        for (int i = 1; i <= 3; i++) {
            // For kw "tansy123" the names are "Tansy123 cooks 1" to "Tansy123 cooks 3", differing
            // from the keyword only in the first letter's case.
            SearchTests.team("T" + kw.substring(1) + " cooks " + i);
        }
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SearchMainFragment.Companion.launchSearchMain(home);
        Activity search = AppTestHelper.next(home);
        ((EditText) search.findViewById(R.id.fragment_info_search_edittext)).setText(kw);
        RecyclerView list = search.findViewById(R.id.rv_search_main);
        waitFor(() -> visibleTexts(list).contains("更多群组"));
        SearchTests.row(list, "更多群组").performClick();
        Activity more = AppTestHelper.next(search);
        // The whole window is searched because the more-groups screen's list id is not assumed.
        waitFor(() -> visibleTexts(more.getWindow().getDecorView()).contains("T" + kw.substring(1) + " cooks 3"));
    }
}
