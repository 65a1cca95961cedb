package com.evratix.thinksnsplus.modules.dynamic.friendcircle;

import static com.evratix.thinksnsplus.AppTestHelper.latestPopup;
import static com.evratix.thinksnsplus.AppTestHelper.postFeed;
import static com.evratix.thinksnsplus.AppTestHelper.server;
import static com.evratix.thinksnsplus.AppTestHelper.signUpAndSignIn;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.standin.FeedRoutes;
import com.evratix.thinksnsplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FriendCircleTest {

    private static RecyclerView list(FriendCircleActivity activity) {
        return activity.findViewById(R.id.swipe_target);
    }

    private static View row(FriendCircleActivity activity, int index) {
        RecyclerView list = list(activity);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(index);
    }

    @Test
    public void feedShowsUserAndPostsAndALikeReachesTheServer() {
        signUpAndSignIn("13800000101", "alice", "secret123");
        long id = postFeed("hello circle");
        FriendCircleActivity activity = Robolectric.buildActivity(FriendCircleActivity.class).setup().get();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 1);
        assertEquals("alice", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(visibleTexts(row(activity, 0)).contains("hello circle"));

        row(activity, 0).findViewById(R.id.iv_more).performClick();
        latestPopup().findViewById(R.id.ll_item1_container).performClick();
        waitFor(() -> !FeedRoutes.of(server()).likes.getOrDefault(id, java.util.Collections.emptyList()).isEmpty());
        assertTrue(visibleTexts(row(activity, 0)).contains("alice"));
    }
}
