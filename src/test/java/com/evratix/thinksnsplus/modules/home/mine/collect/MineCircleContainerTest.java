/*
 * Checks the posts tab of the collections screen. One account posts three feeds and a second
 * account collects the first and third through the feed client. MineCircleContainerActivity must
 * list only those two, newest first, and a row tap must open DetailActivity showing that post.
 */
package com.evratix.thinksnsplus.modules.home.mine.collect;

import static com.evratix.thinksnsplus.AppTestHelper.listItem;
import static com.evratix.thinksnsplus.AppTestHelper.newUser;
import static com.evratix.thinksnsplus.AppTestHelper.next;
import static com.evratix.thinksnsplus.AppTestHelper.postFeed;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.modules.dynamic.detail_new.DetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineCircleContainerTest {
    @Test
    public void thePostsTabListsTheCollectedPostsNewestFirstAndARowOpensItsDetail() {
        newUser("author");
        long older = postFeed("kept at dawn");
        // Never collected, so a list of exactly two rules it out.
        postFeed("never kept");
        long newer = postFeed("kept at dusk");
        // The collector is the signed-in account whose collections the screen loads.
        newUser("collector");
        DynamicClient feeds = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getDynamicClient();
        // firstOrDefault(null) lets a collect call that emits nothing still complete without
        // throwing.
        feeds.collect(older).toBlocking().firstOrDefault(null);
        feeds.collect(newer).toBlocking().firstOrDefault(null);

        Activity screen = Robolectric.buildActivity(MineCircleContainerActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        // Exactly two rows once loading ends; row 0 holds the post that was made and collected
        // last.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(listItem(list, 0)).contains("kept at dusk"));
        assertTrue(visibleTexts(listItem(list, 1)).contains("kept at dawn"));

        // The older row is tapped, so the detail check cannot pass just by opening the first item.
        listItem(list, 1).performClick();
        Activity detail = next(screen);
        assertEquals(DetailActivity.class, detail.getClass());
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("kept at dawn"));
    }
}
