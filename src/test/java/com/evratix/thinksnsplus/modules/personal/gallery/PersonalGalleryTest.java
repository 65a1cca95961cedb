/*
 * Robolectric tests of PersonalGalleryActivity, opened by tapping a post on one's own page.
 * Helpers store files and create posts on the test server through the app's own clients, open the
 * gallery on a chosen row, and read texts after the main looper has run. The gallery has one page
 * per picture and one per video, newest post first; a text-only post adds none. The tests check
 * that paging, liking, commenting and collecting reach the server, and that the detail opened
 * belongs to the current post. They also check that after a deletion the remaining pages stay tied
 * to their posts.
 */
package com.evratix.thinksnsplus.modules.personal.gallery;

import static com.evratix.thinksnsplus.AppTestHelper.latestPopup;
import static com.evratix.thinksnsplus.AppTestHelper.listItem;
import static com.evratix.thinksnsplus.AppTestHelper.newUser;
import static com.evratix.thinksnsplus.AppTestHelper.next;
import static com.evratix.thinksnsplus.AppTestHelper.postFeed;
import static com.evratix.thinksnsplus.AppTestHelper.server;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static com.evratix.thinksnsplus.AppTestHelper.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.standin.FeedRoutes;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.modules.dynamic.detail_new.DetailActivity;
import com.evratix.thinksnsplus.modules.personal.PersonalHomePageFragment;
import com.evratix.thinksnsplus.modules.personal.comment.InputCommentActivity;
import com.evratix.thinksnsplus.modules.shortvideo.helper.PlayVideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PersonalGalleryTest {
    @Before
    public void emptyFeed() {
        // Empties the server's feed so row and page counts depend only on this test's posts.
        FeedRoutes.of(server()).clear();
    }

    private static FeedRoutes feeds() {
        return FeedRoutes.of(server());
    }

    /**
     * Uploads a small form with the given name and mime type image/png and returns the id the
     * server assigns; videos are stored the same way under the name "v.mp4".
     */
    private static int store(ServiceManager services, String name) {
        okhttp3.FormBody file = new okhttp3.FormBody.Builder().add("name", name).add("mime", "image/png").add("content", "AAAA").build();
        return services.getCommonClient().uploadFile(file).toBlocking().first().get("id").getAsInt();
    }

    /** A post of the signed-in user with this many stored pictures, or (none) a video; its id. */
    private static long post(String content, int pictures) {
        ServiceManager services = AppApplication.AppComponentHolder.getAppComponent().serviceManager();
        StringBuilder ids = new StringBuilder();
        // Joins picture ids with commas, e.g. two pictures stored as ids 5 and 6 give "5,6".
        for (int i = 0; i < pictures; i++) ids.append(i == 0 ? "" : ",").append(store(services, i + ".png"));
        Map<String, String> fields = new HashMap<>();
        fields.put("feed_content", content);
        // With no pictures, the post gets a stored video under video_id instead of images.
        fields.put(pictures == 0 ? "video_id" : "images", pictures == 0 ? String.valueOf(store(services, "v.mp4")) : ids.toString());
        // The new post's id is read from the data map of the send response.
        return ((Number) ((Map<?, ?>) services.getDynamicClient().sendDynamic(fields).toBlocking().first().getData()).get("id")).longValue();
    }

    /** One's own page, then the row at this position (after the two headers) tapped. */
    private static PersonalGalleryActivity openGallery(int rows, int row) {
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonalHomePageFragment.start(host, AppApplication.getmCurrentLoginAuth().getUser());
        Activity page = next(host);
        RecyclerView list = page.findViewById(R.id.swipe_target);
        // The row count includes the two leading rows, so a page with three posts waits for 5. Row
        // 2 is the newest post and the last row the oldest.
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        listItem(list, row).performClick();
        return (PersonalGalleryActivity) next(page);
    }

    private static String text(Activity activity, int id) {
        // Runs pending main-looper tasks first, so texts changed by a page switch or a server
        // answer are already set.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void delete(PersonalGalleryActivity gallery) {
        // The toolbar's right button opens a popup menu. Its delete item opens a second popup
        // whose delete item confirms, and latestPopup finds the newest popup each time.
        gallery.findViewById(R.id.tv_toolbar_right).performClick();
        withText(latestPopup(), gallery.getString(R.string.dynamic_list_delete_dynamic)).performClick();
        withText(latestPopup(), gallery.getString(R.string.dynamic_list_delete_dynamic)).performClick();
    }

    private static long detailOpened(PersonalGalleryActivity gallery) {
        // Tapping the count area opens DetailActivity; the post id is read from its
        // DynamicDetailBean extra.
        gallery.findViewById(R.id.rl_count).performClick();
        Intent detail = shadowOf(gallery).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        return ((DynamicDetailBean) detail.getParcelableExtra("dynamic_detail_data")).getId();
    }

    @Test
    public void pagesThePicturesAndVideosAndLikesCommentsCollectsAndOpensTheDetail() {
        long me = newUser("gally").getUser_id();
        // Posts are made oldest first: two pictures, a text-only post, then a video.
        long two = post("two pics", 2);
        postFeed("plain");
        post("a video", 0);
        // Five rows are the two leading rows plus three posts; row 4, the oldest post, is "two
        // pics".
        PersonalGalleryActivity gallery = openGallery(5, 4);
        ViewPager pager = gallery.findViewById(R.id.vp_photos);
        // Three pages: one for the video and two for the pictures, with none for the text-only
        // post. Page 1, the first picture of the tapped post, is shown.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("two pics", text(gallery, R.id.gallery_dynamic_content));
        pager.setCurrentItem(0);
        // Page 0 is the newest post, the video, rendered by a PlayVideoView.
        assertEquals("a video", text(gallery, R.id.gallery_dynamic_content));
        assertTrue(((PersonalGalleryFragment) gallery.getContanierFragment()).getFragmentMap().get(0).getView().findViewById(R.id.videoplayer) instanceof PlayVideoView);
        pager.setCurrentItem(2);
        // Page 2, the second picture, also belongs to "two pics".
        assertEquals("two pics", text(gallery, R.id.gallery_dynamic_content));

        gallery.findViewById(R.id.tv_btn_like).performClick();
        // The count changes at once, before the server's like list is checked.
        assertEquals("1", text(gallery, R.id.tv_like_count));
        waitFor(() -> feeds().likes.getOrDefault(two, Collections.emptyList()).size() == 1);

        gallery.findViewById(R.id.tv_btn_comment).performClick();
        // The comment button starts InputCommentActivity for a result; that activity is run with
        // this intent and its result handed back to the gallery.
        Intent input = shadowOf(gallery).getNextStartedActivityForResult().intent;
        InputCommentActivity comment = Robolectric.buildActivity(InputCommentActivity.class, input).setup().get();
        ((EditText) comment.findViewById(R.id.et_comment)).setText(" looks good ");
        comment.findViewById(R.id.tv_toolbar_right).performClick();
        shadowOf(gallery).receiveResult(input, Activity.RESULT_OK, shadowOf(comment).getResultIntent());
        waitFor(() -> text(gallery, R.id.tv_comment_count).equals("1"));
        // The server stores the comment trimmed.
        assertEquals("looks good", feeds().comments.get(two).get(0).get("body"));

        gallery.findViewById(R.id.tv_toolbar_right).performClick();
        // The collect item sits in the same toolbar popup as delete.
        withText(latestPopup(), gallery.getString(R.string.dynamic_list_collect_dynamic)).performClick();
        // Waits until the server lists this user as a collector of the post and the success text
        // is on screen.
        waitFor(() -> feeds().collects.getOrDefault(two, Collections.emptySet()).contains(me)
                && visibleTexts(gallery.getWindow().getDecorView()).contains(gallery.getString(R.string.collect_success)));

        // The detail screen opens on the post of the current page.
        assertEquals(two, detailOpened(gallery));
    }

    @Test
    public void deletingTheLastPostShowsTheOneBeforeItFirst() {
        newUser("gallz");
        // The older post has one picture and the newer one a video; row 3 is the older post.
        long oldest = post("oldest", 1);
        post("a video", 0);
        PersonalGalleryActivity gallery = openGallery(4, 3);
        // Deletes the shown post, which is the last one in the pager.
        delete(gallery);
        // Once the server no longer has the post, the gallery must show the earlier page, the
        // video.
        waitFor(() -> !feeds().feeds.containsKey(oldest) && text(gallery, R.id.gallery_dynamic_content).equals("a video"));
        PersonalGalleryFragment pages = (PersonalGalleryFragment) gallery.getContanierFragment();
        // Only the video's page is left, and it reports itself as the first page.
        assertEquals(1, pages.getFragmentMap().size());
        assertTrue(((PersonalGalleryVideoFragment) pages.getFragmentMap().get(0)).isFirstPage());
    }

    @Test
    public void eachPictureKeepsItsPostAfterAnEarlierOneIsDeleted() {
        newUser("gallw");
        // Posts a, b and c have one, two and one pictures; row 3 is b.
        long first = post("a", 1);
        post("b", 2);
        post("c", 1);
        PersonalGalleryActivity gallery = openGallery(5, 3);
        PersonalGalleryFragment pages = (PersonalGalleryFragment) gallery.getContanierFragment();
        int[] posts = new int[4];
        for (int i = 0; i < 4; i++) {
            posts[i] = ((ImageBean) pages.getFragmentMap().get(i).getArguments().getParcelable("bundle_image")).getDynamicPosition();
        }
        // Pages run newest first, and each holds its post's position: c is 0, b's two pictures are
        // 1, and a is 2.
        assertEquals("[0, 1, 1, 2]", java.util.Arrays.toString(posts));

        // Deletes b, the shown post; the gallery must then show a's page.
        delete(gallery);
        waitFor(() -> text(gallery, R.id.gallery_dynamic_content).equals("a"));
        // The detail opened from a's page must still be a's post after b's removal.
        assertEquals(first, detailOpened(gallery));
    }
}
