/*
 * Robolectric tests of the list of answers a user has received, shown as the second tab of the
 * comment-messages pager. The tests sign up an answerer who posts, then sign in an asker, so the
 * asker is the current user whose list is read. They register the answers on the server through
 * `FeedRoutes` and wait for the asynchronously loaded rows. The tests cover opening a row, loading
 * a second page, and the title bar's clear action.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve;

import static com.evratix.thinksnsplus.AppTestHelper.listItem;
import static com.evratix.thinksnsplus.AppTestHelper.newUser;
import static com.evratix.thinksnsplus.AppTestHelper.postFeed;
import static com.evratix.thinksnsplus.AppTestHelper.server;
import static com.evratix.thinksnsplus.AppTestHelper.signUpAndSignIn;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static com.evratix.thinksnsplus.AppTestHelper.withText;
import static com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.standin.FeedRoutes;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentActivity;
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessagegeCommentViewPagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QARecieveAnswerListTest {
    @Test
    public void theAnswersAreListedAndOpenTheirDetail() {
        // Clearing the server's feed routes first keeps answers registered by earlier tests out of
        // this list. Without it, the exact count of 1 below could fail.
        FeedRoutes.of(server()).clear();
        signUpAndSignIn("13800000802", "oto", "secret123");
        // `postFeed` posts as the currently signed-in user, so oto must be signed in here, before
        // nia signs in and becomes the asker.
        long answer = postFeed("the answer is 42");
        long asker = signUpAndSignIn("13800000801", "nia", "secret123").getUser_id();
        FeedRoutes.of(server()).addReceivedAnswer(asker, answer);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessagegeCommentViewPagerFragment parent = new MessagegeCommentViewPagerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, parent).commitNow();
        ViewPager pager = parent.requireView().findViewById(R.id.vp_fragment);
        // Selecting page 1 lets the pager attach the answers fragment. The test then relies on
        // `getItem(1)` returning that attached instance, because it waits for that object's view.
        pager.setCurrentItem(1);
        QARecieveAnswerListFragment answers = (QARecieveAnswerListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        waitFor(() -> answers.getView() != null);
        RecyclerView list = answers.getView().findViewById(R.id.swipe_target);
        // The rows load asynchronously; exactly one row is expected because the routes were
        // cleared and only one answer was added.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(visibleTexts(listItem(list, 0)).containsAll(java.util.Arrays.asList("oto", "the answer is 42")));
        // Tapping the row starts the detail activity, which Robolectric records instead of
        // launching.
        listItem(list, 0).performClick();
        assertEquals(DynamicDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** The answers page of the comment messages, for an asker with these answers (the last one newest). */
    private static RecyclerView answersOf(Activity screen, long... posts) {
        // The asker is whoever is signed in when the helper runs, so callers must sign in the
        // asker before calling it.
        long asker = AppApplication.getMyUserId();
        for (long post : posts) FeedRoutes.of(server()).addReceivedAnswer(asker, post);
        // `tab(screen, 1)` returns the answers page of the comment-messages screen, and
        // `swipe_target` is its list.
        return tab(screen, 1).getView().findViewById(R.id.swipe_target);
    }

    @Test
    public void loadingMoreAnswersAddsOnlyTheNewOnes() {
        newUser("sage");
        long[] posts = new long[16];
        // The answers are made by sage, so `posts[0]` holds "answer 1", which is registered first
        // and so is the oldest.
        for (int i = 0; i < 16; i++) posts[i] = postFeed("answer " + (i + 1));
        newUser("asker");
        Activity screen = Robolectric.buildActivity(MessageCommentActivity.class).setup().get();
        RecyclerView list = answersOf(screen, posts);
        // Sixteen answers exist but only fifteen show, so the first load returns a page of 15.
        waitFor(() -> list.getAdapter().getItemCount() == 15);

        // Without an explicit measure and layout, the RecyclerView in Robolectric has no size and
        // no children, and the scroll would not reach the end that triggers loading more.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.scrollBy(0, 1000000);
        waitFor(() -> list.getAdapter().getItemCount() == 16);
        // The second page adds only the one missing answer, for 16 rows in all. Since the newest
        // is shown first, index 15 holds the oldest answer, "answer 1".
        assertTrue(visibleTexts(listItem(list, 15)).contains("answer 1"));
    }

    @Test
    public void theTitleBarsClearEmptiesTheAnswersOnTheServerAndOnScreen() {
        newUser("sophist");
        long first = postFeed("first reply");
        long second = postFeed("second reply");
        newUser("quizzer");
        Activity screen = Robolectric.buildActivity(MessageCommentActivity.class).setup().get();
        View bar = screen.findViewById(R.id.tsv_toolbar);
        // The "清空" action is absent while the list has no answers.
        assertFalse(visibleTexts(bar).contains("清空"));
        RecyclerView list = answersOf(screen, first, second);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        withText(bar, "清空").performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        // Asks the server directly through the dynamic client to confirm that clearing also
        // removed the answers there, not only the on-screen rows.
        assertTrue(AppApplication.AppComponentHolder.getAppComponent().serviceManager().getDynamicClient()
                .getReceivedAnswers(0L).toBlocking().first().isEmpty());
        // After the list empties, the action is hidden again.
        assertFalse(visibleTexts(bar).contains("清空"));
    }
}
