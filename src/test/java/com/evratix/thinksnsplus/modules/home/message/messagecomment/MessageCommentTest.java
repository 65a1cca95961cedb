/*
 * Checks the comment-message screen reached from the signed-in user's own post list. Comments are
 * seeded through the feed client under two accounts, then the test signs back in as the post
 * owner. It walks Home, the mine tab, the post-count page and the toolbar's right button to reach
 * the screen. The test relies on newUser switching the acting account, so postFeed and sendComment
 * calls after it belong to the critic. The tab helper selects a pager page and returns the
 * adapter's fragment for it, both to find the comment list and to check the second tab's type.
 */
package com.evratix.thinksnsplus.modules.home.message.messagecomment;

import static com.evratix.thinksnsplus.AppTestHelper.listItem;
import static com.evratix.thinksnsplus.AppTestHelper.newUser;
import static com.evratix.thinksnsplus.AppTestHelper.next;
import static com.evratix.thinksnsplus.AppTestHelper.postFeed;
import static com.evratix.thinksnsplus.AppTestHelper.signInAs;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.click;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.home;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.qa.answer.recieve.QARecieveAnswerListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MessageCommentTest {
    /** The page of the comment messages at this tab, shown. */
    public static Fragment tab(Activity screen, int position) {
        // The caller reads this fragment's view, so this relies on the adapter's getItem returning
        // the fragment the pager shows.
        ViewPager pager = screen.findViewById(R.id.vp_fragment);
        pager.setCurrentItem(position);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    @Test
    public void theBellShowsOthersCommentsOnOnesPostsNewestFirstBesideTheAnswersAndOpensThePost() {
        signIn("bellow");
        AuthBean me = AppApplication.getmCurrentLoginAuth();
        long post = postFeed("sunrise at the pier");
        DynamicClient feeds = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getDynamicClient();
        // The owner's own comment on their post; the count of two rows later shows it is left out.
        feeds.sendComment(post, "thanks all", null, null, null).toBlocking().first();
        AuthBean critic = newUser("critic");
        // Posted by the critic, so a comment on it is not on the owner's post.
        long theirs = postFeed("their own post");
        feeds.sendComment(post, "lovely light", null, null, null).toBlocking().first();
        // Made on the critic's own post, so it must not reach the owner's list.
        feeds.sendComment(theirs, "not on mine", null, null, null).toBlocking().first();
        // Sent after "lovely light", so newest-first puts it in row 0.
        feeds.sendComment(post, "which pier?", null, null, null).toBlocking().first();
        // Back to the owner, whose message screen is checked.
        signInAs(me);

        HomeActivity home = home();
        click(home.findViewById(R.id.ll_mine));
        click(home.findViewById(R.id.ll_dynamic_count_container));
        Activity page = next(home);
        page.findViewById(R.id.iv_toolbar_right).performClick();
        Activity screen = next(page);
        assertEquals(MessageCommentActivity.class, screen.getClass());
        // Both tab titles must be visible in the toolbar; containsAll does not check their order.
        assertTrue(visibleTexts(screen.findViewById(R.id.tsv_toolbar)).containsAll(Arrays.asList("评论", "回答")));

        RecyclerView list = tab(screen, 0).getView().findViewById(R.id.swipe_target);
        // Exactly two rows: the owner's own remark and the comment on the critic's post are both
        // excluded.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        String name = critic.getUser().getName();
        // Each row's visible texts come in view order: commenter name, comment text, then the text
        // of the post commented on.
        assertEquals(Arrays.asList(name, "which pier?", "sunrise at the pier"), visibleTexts(listItem(list, 0)));
        assertEquals(Arrays.asList(name, "lovely light", "sunrise at the pier"), visibleTexts(listItem(list, 1)));

        // Tapping the newest row opens the post it belongs to, checked by that post's text.
        listItem(list, 0).performClick();
        Activity detail = next(screen);
        assertEquals(DynamicDetailActivity.class, detail.getClass());
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("sunrise at the pier"));

        // The second tab is only checked for its fragment type; its content is not loaded here.
        assertTrue(tab(screen, 1) instanceof QARecieveAnswerListFragment);
    }
}
