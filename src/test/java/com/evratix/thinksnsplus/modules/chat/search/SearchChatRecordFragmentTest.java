/*
 * Drives the in-chat record search from its start helper through paging to opening the chat at a
 * hit. Bob sends the signed-in user twenty matching messages, each followed by one that does not
 * match. The records screen lists a header row and then the hits, newest first, highlighting the
 * keyword. The fragment's data list is used to tell when each page has loaded, and a tapped hit
 * opens ChatActivity anchored at that message.
 */
package com.evratix.thinksnsplus.modules.chat.search;

import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.evratix.thinksnsplus.AppTestHelper;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity;
import com.evratix.thinksnsplus.modules.search.SearchTests;
import com.evratix.thinksnsplus.modules.search.action.SearchActionActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchChatRecordFragmentTest {
    @Test
    public void theSessionsMatchingTextsComeNewestFirstHighlightedPageByPageAndOpenTheChat() {
        // A per-run word, so messages left by other tests cannot match.
        String kw = SearchTests.word("yay");
        String bob = SearchTests.signIn("bob" + kw);
        // Signed in last, so this is the current user.
        String me = SearchTests.signIn("amy" + kw);
        for (int i = 1; i <= 20; i++) {
            // Matching texts carry the keyword upper-cased, for example "m20 KW" when i is 20; the
            // "other" texts never match.
            SearchTests.send(bob, me, SessionTypeEnum.P2P, "m" + i + " " + kw.toUpperCase());
            SearchTests.send(bob, me, SessionTypeEnum.P2P, "other " + i);
        }
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        SearchActionActivity.Companion.startRecordSearch(home, bob, SessionTypeEnum.P2P, kw, "Bob", "");
        Activity records = AppTestHelper.next(home);
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // The search fragment sits as the first child of the activity's first fragment.
        SearchChatRecordFragment page = (SearchChatRecordFragment) ((SearchActionActivity) records).getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        // 16 rows are the header plus a first page of 15 hits, so only 15 of the 20 matches load
        // at first.
        waitFor(() -> page.getListDatas().size() == 16);

        // The header shows the display name passed to startRecordSearch, not the account.
        assertEquals("“Bob”的聊天记录", visibleTexts(list.getChildAt(0)).get(0));
        assertEquals("m20 " + kw.toUpperCase(), page.getListDatas().get(1).getImMessage().getContent());
        TextView content = list.getChildAt(1).findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        // Exactly one coloured span: the keyword after the 4-character prefix "m20 ", so it spans
        // 4 to 4 + kw.length().
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(4, text.getSpanStart(spans[0]));
        assertEquals(4 + kw.length(), text.getSpanEnd(spans[0]));

        list.scrollBy(0, 100000);
        // 21 rows are the header plus all 20 hits, so the non-matching messages never show up; the
        // oldest, m1, ends the list.
        waitFor(() -> page.getListDatas().size() == 21);
        assertEquals("m1 " + kw.toUpperCase(), page.getListDatas().get(20).getImMessage().getContent());

        list.scrollToPosition(0);
        // Idling the main looper lays the list out again after the jump, so child 1 is the newest
        // hit again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(records).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(((IMMessage) intent.getSerializableExtra("anchor")).getContent().startsWith("m20 "));
    }
}
