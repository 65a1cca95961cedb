/*
 * Checks that a post's likers list pages newest first. One owner posts, then sixteen users each
 * sign up in turn and like the post through DetailTest's client. The detail header's like count
 * opens the list, whose first page holds 15 likers starting with the last to like. After the list
 * is given a real size and scrolled to the bottom, the sixteenth liker, who was the first to like,
 * loads at the end.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.dig_list;

import static com.evratix.thinksnsplus.AppTestHelper.listItem;
import static com.evratix.thinksnsplus.AppTestHelper.next;
import static com.evratix.thinksnsplus.AppTestHelper.postFeed;
import static com.evratix.thinksnsplus.AppTestHelper.server;
import static com.evratix.thinksnsplus.AppTestHelper.signUpAndSignIn;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.standin.FeedRoutes;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.dynamic.detail.DetailTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DigListTest {
    @Test
    public void likersArePagedNewestFirst() {
        // Cleared here because this class has no @Before hook, and DetailTest.openDetail needs
        // exactly one post.
        FeedRoutes.of(server()).clear();
        signUpAndSignIn("13800000300", "liked owner", "secret123");
        long id = postFeed("liked a lot");
        for (int i = 1; i <= 16; i++) {
            // Phone numbers run from 13800000301 for i = 1 to 13800000316 for i = 16; each fan is
            // signed in while liking.
            signUpAndSignIn("138000003" + (i < 10 ? "0" : "") + i, "fan" + i, "secret123");
            DetailTest.client().like(id, null).toBlocking().first();
        }
        Activity detail = DetailTest.openDetail();
        RecyclerView header = detail.findViewById(R.id.swipe_target);
        waitFor(() -> visibleTexts(listItem(header, 0)).contains("赞 16"));
        listItem(header, 0).findViewById(R.id.tv_header_like_count).performClick();
        Activity likers = next(detail);
        RecyclerView list = likers.findViewById(R.id.swipe_target);
        // 15 items is the first page, one short of the 16 likes.
        waitFor(() -> list.getAdapter().getItemCount() == 15);
        assertTrue(visibleTexts(listItem(list, 0)).contains("fan16"));

        // Without an explicit measure and layout the list has no height, so the scroll below could
        // not reach the end and load more.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        // Index 15 is the sixteenth liker, fan1, who liked first and so comes last.
        assertTrue(visibleTexts(listItem(list, 15)).contains("fan1"));
    }
}
