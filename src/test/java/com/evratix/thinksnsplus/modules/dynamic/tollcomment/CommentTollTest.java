/*
 * Drives the screen that sets a paid-comment amount on a feed post, using Robolectric activities
 * backed by the test server's feed routes. Each test starts from an emptied feed store and posts a
 * feed. It then checks two things: the text the toll screen shows, and the amount the server
 * recorded for that feed id.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import static com.evratix.thinksnsplus.AppTestHelper.next;
import static com.evratix.thinksnsplus.AppTestHelper.postFeed;
import static com.evratix.thinksnsplus.AppTestHelper.server;
import static com.evratix.thinksnsplus.AppTestHelper.signUpAndSignIn;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evratix.standin.FeedRoutes;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.dynamic.detail.DetailTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommentTollTest {
    @Before
    public void emptyFeed() {
        // Clears feeds left by earlier tests, so the ids and stored amounts checked below come
        // only from this test.
        FeedRoutes.of(server()).clear();
    }

    /**
     * True only when one visible text under the window's decor view equals the text exactly; a
     * text that merely contains it does not count.
     */
    private static boolean shows(Activity activity, String text) {
        return visibleTexts(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void aChosenAmountIsStoredAndAcknowledged() {
        signUpAndSignIn("13800000401", "hale", "secret123");
        long id = postFeed("priced");
        Activity detail = DetailTest.openDetail();
        // The toolbar's right action is shown only after the detail screen has loaded, so the test
        // waits for it before clicking.
        waitFor(() -> detail.findViewById(R.id.tv_toolbar_right).isShown());
        detail.findViewById(R.id.tv_toolbar_right).performClick();
        Activity toll = next(detail);
        // Picks the second preset; the final assertion shows the server stores 5 for this choice.
        toll.findViewById(R.id.rb_two).performClick();
        toll.findViewById(R.id.bt_top).performClick();
        waitFor(() -> shows(toll, toll.getString(R.string.dynamic_comment_toll_success)));
        // The stored amount is read from the server's routes by feed id, not from the screen.
        assertEquals(Integer.valueOf(5), FeedRoutes.of(server()).commentPaid(id));
    }

    @Test
    public void theServersRefusalAndAMissingAmountAreShown() {
        signUpAndSignIn("13800000402", "ivy", "secret123");
        long id = postFeed("not yours");
        signUpAndSignIn("13800000403", "jon", "secret123");
        // Opened directly with the feed id extra while a second account is signed in, so the
        // caller is not the feed's author.
        Activity toll = Robolectric.buildActivity(DynamicCommentTollActivity.class,
                new Intent().putExtra(DynamicCommentTollFragment.BUNDLE_FEED_ID, id)).setup().get();
        // Submitting with no preset picked and nothing typed shows the choose-an-amount prompt
        // instead of sending a request.
        toll.findViewById(R.id.bt_top).performClick();
        waitFor(() -> shows(toll, toll.getString(R.string.dynamic_comment_toll_choose)));
        ((EditText) toll.findViewById(R.id.et_input)).setText("8");
        toll.findViewById(R.id.bt_top).performClick();
        // The refusal text comes from the server's reply and is shown unchanged.
        waitFor(() -> shows(toll, "只能操作自己的动态"));
        // Null means the server never stored an amount for this feed, so the refused request
        // changed nothing.
        assertNull(FeedRoutes.of(server()).commentPaid(id));
    }
}
