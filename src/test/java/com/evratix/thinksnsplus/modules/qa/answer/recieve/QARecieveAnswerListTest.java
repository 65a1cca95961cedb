package com.evratix.thinksnsplus.modules.qa.answer.recieve;

import static com.evratix.thinksnsplus.AppTestHelper.listItem;
import static com.evratix.thinksnsplus.AppTestHelper.postFeed;
import static com.evratix.thinksnsplus.AppTestHelper.server;
import static com.evratix.thinksnsplus.AppTestHelper.signUpAndSignIn;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.evratix.standin.FeedRoutes;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.home.message.messagecomment.MessagegeCommentViewPagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QARecieveAnswerListTest {
    /** The real comment-messages pager, counting what the answers page tells it. */
    public static class Parent extends MessagegeCommentViewPagerFragment {
        int cleared;

        @Override
        public void onQAAnswerCleared() {
            cleared++;
        }
    }

    @Test
    public void theAnswersAreListedOpenTheirDetailAndClearingTellsTheParent() {
        FeedRoutes.of(server()).clear();
        signUpAndSignIn("13800000802", "oto", "secret123");
        long answer = postFeed("the answer is 42");
        long asker = signUpAndSignIn("13800000801", "nia", "secret123").getUser_id();
        FeedRoutes.of(server()).addReceivedAnswer(asker, answer);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Parent parent = new Parent();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, parent).commitNow();
        ViewPager pager = parent.requireView().findViewById(R.id.vp_fragment);
        pager.setCurrentItem(1);
        QARecieveAnswerListFragment answers = (QARecieveAnswerListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        waitFor(() -> answers.getView() != null);
        RecyclerView list = answers.getView().findViewById(R.id.swipe_target);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(visibleTexts(listItem(list, 0)).containsAll(java.util.Arrays.asList("oto", "the answer is 42")));
        listItem(list, 0).performClick();
        assertEquals(DynamicDetailActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        answers.mQARecieveAnswerListPresenter.clearQAAnswer();
        waitFor(() -> parent.cleared == 1);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
