package com.evratix.thinksnsplus.modules.dynamic.friendcircle;

import static com.evratix.thinksnsplus.AppTestHelper.latestPopup;
import static com.evratix.thinksnsplus.AppTestHelper.listItem;
import static com.evratix.thinksnsplus.AppTestHelper.next;
import static com.evratix.thinksnsplus.AppTestHelper.ofType;
import static com.evratix.thinksnsplus.AppTestHelper.postFeed;
import static com.evratix.thinksnsplus.AppTestHelper.server;
import static com.evratix.thinksnsplus.AppTestHelper.signUpAndSignIn;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static com.evratix.thinksnsplus.AppTestHelper.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evratix.baseproject.impl.photoselector.PhotoPickerActivity;
import com.evratix.baseproject.widget.InputLimitView;
import com.evratix.standin.FeedRoutes;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.dynamic.detail_new.DetailActivity;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FriendCircleTest {
    @Before
    public void emptyFeed() {
        FeedRoutes.of(server()).clear();
    }

    /**
     * The feed's list view.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.swipe_target);
    }

    /**
     * Waits until the adapter holds exactly rows items, so callers must know how many posts the
     * server has.
     */
    private static FriendCircleActivity open(int rows) {
        FriendCircleActivity activity = Robolectric.buildActivity(FriendCircleActivity.class).setup().get();
        waitFor(() -> list(activity).getAdapter().getItemCount() == rows);
        return activity;
    }

    private static void send(Activity activity, String text) {
        // The input only appears once a comment action has been chosen; the visibility check
        // catches calls made before that.
        InputLimitView input = ofType(activity.getWindow().getDecorView(), InputLimitView.class);
        assertEquals(View.VISIBLE, input.getVisibility());
        ((EditText) input.getChildAt(0)).setText(text);
        // Child 0 is the text field and child 1 the send control.
        input.getChildAt(1).performClick();
    }

    @Test
    public void feedShowsUserAndPostsAndALikeReachesTheServer() {
        signUpAndSignIn("13800000101", "alice", "secret123");
        long id = postFeed("hello circle");
        FriendCircleActivity activity = open(1);
        assertEquals("alice", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertTrue(visibleTexts(listItem(list(activity), 0)).contains("hello circle"));

        listItem(list(activity), 0).findViewById(R.id.iv_more).performClick();
        // The popup's second divider is hidden for this post.
        assertEquals(View.GONE, latestPopup().findViewById(R.id.v_more_action_line2).getVisibility());
        latestPopup().findViewById(R.id.ll_item1_container).performClick();
        // Waits until the server records at least one like for this post id.
        waitFor(() -> !FeedRoutes.of(server()).likes.getOrDefault(id, Collections.emptyList()).isEmpty());
        assertTrue(visibleTexts(listItem(list(activity), 0)).contains("alice"));
    }

    @Test
    public void aCommentIsSentAndOnesOwnCommentCanBeDeleted() {
        signUpAndSignIn("13800000102", "bob", "secret123");
        long id = postFeed("comment me");
        FriendCircleActivity activity = open(1);
        listItem(list(activity), 0).findViewById(R.id.iv_more).performClick();
        latestPopup().findViewById(R.id.ll_item2_container).performClick();
        InputLimitView input = ofType(activity.getWindow().getDecorView(), InputLimitView.class);
        // Choosing comment opens the input with the default hint.
        assertEquals(activity.getString(R.string.default_input_hint), ((EditText) input.getChildAt(0)).getHint().toString());
        send(activity, "first!");
        // Fetched once, and put in the map if missing, so the wait below keeps reading one list
        // instead of looking it up each time.
        List<Map<String, Object>> comments = FeedRoutes.of(server()).comments.computeIfAbsent(id, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
        List<com.evratix.thinksnsplus.data.beans.DynamicDetailBean> rows = activity.getContanierFragment().getListDatas();
        // Also waits for the local comment to get its server id, so the delete below acts on a
        // comment the app knows was stored.
        waitFor(() -> comments.size() == 1 && rows.get(0).getComments().get(0).getComment_id() != null);
        assertEquals("first!", comments.get(0).get("body"));
        // The row shows the commenter's name and text joined by a full-width colon.
        assertTrue(visibleTexts(listItem(list(activity), 0)).contains("bob：first!"));

        // Tapping one's own comment offers delete in a popup.
        withText(listItem(list(activity), 0), "bob：first!").performClick();
        withText(latestPopup(), activity.getString(R.string.delete_comment)).performClick();
        waitFor(comments::isEmpty);
        assertFalse(visibleTexts(listItem(list(activity), 0)).contains("bob：first!"));
    }

    @Test
    public void ownCommentDeletedWhileItIsBeingSentIsGoneFromTheServerToo() throws InterruptedException {
        signUpAndSignIn("13800000109", "hana", "secret123");
        long id = postFeed("quick delete");
        FriendCircleActivity activity = open(1);
        listItem(list(activity), 0).findViewById(R.id.iv_more).performClick();
        latestPopup().findViewById(R.id.ll_item2_container).performClick();
        send(activity, "oops");
        // The comment is deleted before the send's answer has been handled.
        withText(listItem(list(activity), 0), "hana：oops").performClick();
        withText(latestPopup(), activity.getString(R.string.delete_comment)).performClick();
        Map<Long, List<Map<String, Object>>> comments = FeedRoutes.of(server()).comments;
        // The send reaches the server; its answer waits until the main looper runs.
        for (int i = 0; i < 500 && comments.getOrDefault(id, Collections.emptyList()).isEmpty(); i++) Thread.sleep(20);
        // At this point the server holds the comment, and the pending delete still has to remove
        // it.
        assertEquals(1, comments.get(id).size());
        waitFor(() -> comments.get(id).isEmpty());
        assertFalse(visibleTexts(listItem(list(activity), 0)).contains("hana：oops"));
    }

    @Test
    public void photosFromThePickerArePublishedAndListed() throws Exception {
        signUpAndSignIn("13800000103", "carol", "secret123");
        FriendCircleActivity activity = open(0);
        // Two 40x30 PNGs are written into the app's external pictures folder before the picker
        // opens.
        File pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        activity.findViewById(R.id.iv_toolbar_right).performClick();
        withText(latestPopup(), activity.getString(R.string.send_image_dynamic)).performClick();
        // The picker is started for result, so its intent is kept to return the result against.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        ListView photos = picker.findViewById(R.id.lv_photos);
        photos.setItemChecked(0, true);
        photos.setItemChecked(1, true);
        picker.findViewById(R.id.bt_done).performClick();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        SendDynamicActivity sender = (SendDynamicActivity) next(activity);
        // The sender screen counts the attachments.
        assertEquals("2 张图片", ((TextView) sender.findViewById(R.id.tv_attachment)).getText().toString());
        ((EditText) sender.findViewById(R.id.et_dynamic_content)).setText("two pictures");
        sender.findViewById(R.id.tv_toolbar_right).performClick();
        // Waits for the server to hold the post and for the list row to show it with its "more"
        // button visible.
        waitFor(() -> FeedRoutes.of(server()).feeds.size() == 1
                && list(activity).getAdapter().getItemCount() == 1
                && visibleTexts(listItem(list(activity), 0)).contains("two pictures")
                && listItem(list(activity), 0).findViewById(R.id.iv_more).getVisibility() == View.VISIBLE);
        Map<String, Object> feed = FeedRoutes.of(server()).feeds.values().iterator().next();
        // Both picked photos have to reach the server as image ids.
        assertEquals(2, ((List<?>) feed.get("image_ids")).size());
        assertEquals(View.VISIBLE, listItem(list(activity), 0).findViewById(R.id.siv_1).getVisibility());
        // With two pictures, slot siv_1 is shown and siv_2 stays hidden.
        assertEquals(View.GONE, listItem(list(activity), 0).findViewById(R.id.siv_2).getVisibility());
    }

    @Test
    public void aVideoFromTheVideoPickerIsListedWithACoverOfItsPicturesSize() throws Exception {
        signUpAndSignIn("13800000107", "gina", "secret123");
        FriendCircleActivity activity = open(0);
        File movies = activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // A tiny clip.mp4 and a 64x48 JPEG named clip.jpg beside it are written into the movies
        // folder.
        try (FileOutputStream out = new FileOutputStream(new File(movies, "clip.mp4"))) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        try (FileOutputStream out = new FileOutputStream(new File(movies, "clip.jpg"))) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        // Registers block counts for external storage, so size queries on it return set values.
        org.robolectric.shadows.ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        activity.findViewById(R.id.iv_toolbar_right).performClick();
        withText(latestPopup(), activity.getString(R.string.send_vidoe)).performClick();
        Activity picker = next(activity);
        ListView videos = picker.findViewById(R.id.lv_videos);
        // Clicking through the adapter's own view for item 0 picks the first video.
        videos.performItemClick(videos.getAdapter().getView(0, null, videos), 0, 0);
        Activity sender = next(picker);
        sender.findViewById(R.id.tv_toolbar_right).performClick();

        waitFor(() -> list(activity).getAdapter().getItemCount() == 1
                && listItem(list(activity), 0).findViewById(R.id.iv_more).getVisibility() == View.VISIBLE);
        ViewGroup.LayoutParams cover = listItem(list(activity), 0).findViewById(R.id.siv_0).getLayoutParams();
        // The cover takes the 64x48 size of clip.jpg.
        assertEquals(64, cover.width);
        assertEquals(48, cover.height);
    }

    @Test
    public void aVisitorSeesACollectedPost() {
        signUpAndSignIn("13800000108", "vera", "secret123");
        long id = postFeed("meadow at noon");
        // Collected as the author, then the local auth is cleared so the feed is opened signed
        // out.
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getDynamicClient().collect(id).toBlocking().first();
        AppApplication.getContext().getAuthRepository().clearAuthBean();
        FriendCircleActivity activity = open(1);
        assertTrue(visibleTexts(listItem(list(activity), 0)).contains("meadow at noon"));
    }

    @Test
    public void aRowOpensTheDetailAndTheAvatarTheProfile() {
        signUpAndSignIn("13800000104", "dave", "secret123");
        postFeed("open me");
        FriendCircleActivity activity = open(1);
        listItem(list(activity), 0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // A tap on the row opens the new detail screen.
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The avatar opens the author's profile instead.
        listItem(list(activity), 0).findViewById(R.id.iv_headpic).performClick();
        assertEquals(UsersInformationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPostWithMoreThanNinePicturesShowsNineAndTheOverlay() {
        signUpAndSignIn("13800000106", "finn", "secret123");
        StringBuilder ids = new StringBuilder();
        // Ten uploads; their ids are joined with commas, as in "1,2,...", for the images field.
        for (int i = 0; i < 10; i++) {
            okhttp3.FormBody file = new okhttp3.FormBody.Builder().add("name", i + ".png").add("mime", "image/png")
                    .add("content", "AAAA").build();
            ids.append(i == 0 ? "" : ",").append(com.evratix.thinksnsplus.base.AppApplication.AppComponentHolder.getAppComponent()
                    .serviceManager().getCommonClient().uploadFile(file).toBlocking().first().get("id").getAsInt());
        }
        Map<String, String> fields = new java.util.HashMap<>();
        fields.put("images", ids.toString());
        // Posted straight through the client, so only the row's drawing is tested.
        com.evratix.thinksnsplus.base.AppApplication.AppComponentHolder.getAppComponent().serviceManager()
                .getDynamicClient().sendDynamic(fields).toBlocking().first();
        View row = listItem(list(open(1)), 0);
        // siv_8 is the ninth slot, counting from siv_0, and the overlay marks the tenth picture
        // that is not drawn.
        assertEquals(View.VISIBLE, row.findViewById(R.id.siv_8).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_numshadow).getVisibility());
    }
}
