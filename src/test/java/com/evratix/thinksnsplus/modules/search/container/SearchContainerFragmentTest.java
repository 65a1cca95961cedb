/*
 * Robolectric test of the search container opened for more chat records. The test starts it with a
 * keyword and expects the box to be filled and the list searched. It then changes the text to a
 * word that matches nothing and expects the empty message, and checks that cancel finishes the
 * activity.
 */
package com.evratix.thinksnsplus.modules.search.container;

import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.evratix.thinksnsplus.AppTestHelper;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.search.SearchTests;
import com.evratix.thinksnsplus.modules.search.action.SearchActionActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SearchContainerFragmentTest {
    @Test
    public void theBoxStartsWithTheKeywordSendsEachTextToThePageAndCancelCloses() {
        String kw = SearchTests.word("ho");
        String bob = SearchTests.signIn("bob" + kw);
        String me = SearchTests.signIn("amy" + kw);
        SearchTests.send(bob, me, SessionTypeEnum.P2P, kw + " there");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        // `TYPE_RECORD` opens the page for chat records; the keyword is passed in so the page
        // searches it at once.
        SearchActionActivity.Companion.startMoreSearch(home, kw, SearchActionActivity.TYPE_RECORD);
        Activity more = AppTestHelper.next(home);
        EditText box = more.findViewById(R.id.fragment_info_search_edittext);
        // Bob's row appears only after the initial search, so the box is checked after the wait.
        waitFor(() -> visibleTexts(more.findViewById(R.id.rv_search_list)).contains("bob" + kw));
        assertEquals(kw, box.getText().toString());

        box.setText(kw + "x");
        // Typing alone runs a new search; "x" added to the keyword matches no message, so a single
        // no-result text is awaited.
        waitFor(() -> visibleTexts(more.findViewById(R.id.tv_msg)).size() == 1);
        assertEquals(Arrays.asList("没有搜索到\"" + kw + "x\"相关内容"), visibleTexts(more.findViewById(R.id.tv_msg)));
        // The cancel button finishes the activity; `isFinishing` shows the call without needing
        // the destroy step.
        more.findViewById(R.id.fragment_info_search_cancle).performClick();
        assertTrue(more.isFinishing());
    }
}
