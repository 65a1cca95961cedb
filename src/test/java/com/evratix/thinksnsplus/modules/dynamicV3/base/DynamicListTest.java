/*
 * Checks that a user's feed list puts posts still being sent above the server's posts, and that it
 * loads the next page on scroll. Sixteen posts are made on the server, and one unsent post is
 * written straight into the local send table. The fragment is hosted in a bare FragmentActivity.
 * The first load holds 16 items: the pending post plus a 15-post first page, newest first.
 * Scrolling to the end fetches the one remaining post, giving 17.
 */
package com.evratix.thinksnsplus.modules.dynamicV3.base;

import static com.evratix.thinksnsplus.AppTestHelper.listItem;
import static com.evratix.thinksnsplus.AppTestHelper.postFeed;
import static com.evratix.thinksnsplus.AppTestHelper.server;
import static com.evratix.thinksnsplus.AppTestHelper.signUpAndSignIn;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.standin.FeedRoutes;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamicListTest {
    @Test
    public void aUsersPostsPageByPageUnderThoseStillSending() {
        // Emptying the feed store first makes the server hold exactly the 16 posts made below.
        FeedRoutes.of(server()).clear();
        long me = signUpAndSignIn("13800000501", "kim", "secret123").getUser_id();
        for (int i = 1; i <= 16; i++) {
            postFeed("post " + i);
        }
        SendDynamicDataBeanV2 sending = new SendDynamicDataBeanV2();
        sending.setId(7L);
        sending.setFeed_mark(7L);
        sending.setUser_id(me);
        sending.setFeed_content("still sending");
        // The pending row carries the signed-in user's id, which is what lets it appear in that
        // user's list.
        new SendDynamicDataBeanV2GreenDaoImpl(AppApplication.getContext()).insertOrReplace(sending);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, DynamicListFragment.newInstance("users", me)).commitNow();
        RecyclerView list = host.findViewById(R.id.swipe_target);
        // 16 = 1 pending row + 15 server posts (post 16 down to post 2) on the first page.
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        assertTrue(visibleTexts(listItem(list, 0)).containsAll(java.util.Arrays.asList("still sending", "发送中")));
        // Index 0 is the pending row, so the newest server post comes right after it.
        assertTrue(visibleTexts(listItem(list, 1)).contains("post 16"));

        // Robolectric does no layout of its own here; a fixed 1080×600 size gives the list a
        // viewport, so the scroll can reach the end and trigger the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.scrollBy(0, 1000000);
        // Only post 1 is left for the second page, so the count grows by exactly one.
        waitFor(() -> list.getAdapter().getItemCount() == 17);
        assertTrue(visibleTexts(listItem(list, 16)).contains("post 1"));
    }
}
