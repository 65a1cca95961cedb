package com.evratix.thinksnsplus.modules.dynamic.detail;

import static com.evratix.thinksnsplus.AppTestHelper.latestPopup;
import static com.evratix.thinksnsplus.AppTestHelper.listItem;
import static com.evratix.thinksnsplus.AppTestHelper.next;
import static com.evratix.thinksnsplus.AppTestHelper.postFeed;
import static com.evratix.thinksnsplus.AppTestHelper.server;
import static com.evratix.thinksnsplus.AppTestHelper.signUpAndSignIn;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static com.evratix.thinksnsplus.AppTestHelper.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.standin.FeedRoutes;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.modules.dynamic.friendcircle.FriendCircleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Before
    public void emptyFeed() {
        // Each test starts from an empty feed, which openDetail's row count depends on.
        FeedRoutes.of(server()).clear();
    }

    /**
     * The dynamic client of the app's component, so calls go out as the currently signed-in user.
     */
    public static DynamicClient client() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager().getDynamicClient();
    }

    /** The post's detail, opened from the friend circle as a user does. */
    public static Activity openDetail() {
        FriendCircleActivity circle = Robolectric.buildActivity(FriendCircleActivity.class).setup().get();
        RecyclerView rows = circle.findViewById(R.id.swipe_target);
        // Exactly one row is expected, so the feed must hold one post when this is called.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        listItem(rows, 0).performClick();
        return next(circle);
    }

    @Test
    public void showsAuthorTextLikersAndCommentsAndDeletesOnesOwnPost() {
        signUpAndSignIn("13800000201", "erin", "secret123");
        long id = postFeed("detail text");
        // The like and comment go straight through the client and block, so the detail loads with
        // both in place.
        client().like(id, null).toBlocking().first();
        client().sendComment(id, "nice", null, null, null).toBlocking().first();
        Activity detail = openDetail();
        RecyclerView list = detail.findViewById(R.id.swipe_target);
        // Two items: the post header and one comment row.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // "赞 1" is the like count after the single like above.
        assertTrue(visibleTexts(listItem(list, 0)).containsAll(java.util.Arrays.asList("erin", "detail text", "赞 1")));
        assertTrue(visibleTexts(listItem(list, 1)).contains("nice"));

        withText(listItem(list, 0), detail.getString(R.string.dynamic_list_delete_dynamic)).performClick();
        // The first tap only opens a confirm popup; the second, in that popup, deletes.
        withText(latestPopup(), detail.getString(R.string.dynamic_list_delete_dynamic)).performClick();
        waitFor(detail::isFinishing);
        assertTrue(FeedRoutes.of(server()).feeds.isEmpty());
    }

    @Test
    public void anotherUsersPostOffersNoDeleteNorToll() {
        signUpAndSignIn("13800000202", "faye", "secret123");
        postFeed("fay's post");
        // Signing in as a second user makes the post someone else's.
        signUpAndSignIn("13800000203", "gust", "secret123");
        Activity detail = openDetail();
        RecyclerView list = detail.findViewById(R.id.swipe_target);
        waitFor(() -> visibleTexts(listItem(list, 0)).contains("fay's post"));
        assertEquals(View.GONE, listItem(list, 0).findViewById(R.id.tv_header_mine_dynamic_delete).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_toolbar_right).getVisibility());
    }
}
