/*
 * Robolectric tests of one's personal home page, reached from the home screen's mine tab or
 * started directly through PersonalHomePageFragment.start. Posts go to the test server through
 * postFeed. The page's RecyclerView shows two rows before the posts, which run newest first, so a
 * page with n posts has n + 2 rows. The tests cover the header, an unsent post shown above the
 * sent ones, a reload from the server despite cached posts, the bell, and changing the cover with
 * a picked picture.
 */
package com.evratix.thinksnsplus.modules.personal;

import static com.evratix.thinksnsplus.AppTestHelper.listItem;
import static com.evratix.thinksnsplus.AppTestHelper.next;
import static com.evratix.thinksnsplus.AppTestHelper.postFeed;
import static com.evratix.thinksnsplus.AppTestHelper.server;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.click;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.home;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.page;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evratix.baseproject.impl.photoselector.PhotoPickerActivity;
import com.evratix.standin.FeedRoutes;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.modules.dynamicV3.base.BaseDynamicListPresenter;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.personal_center.container.PersonalCenterContainerFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.simple.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PersonalHomePageTest {
    @Before
    public void emptyFeed() {
        // Empties the server's feed before each test, so the row counts below depend only on the
        // posts the test makes.
        FeedRoutes.of(server()).clear();
    }

    static RecyclerView list(Activity page) {
        return page.findViewById(R.id.swipe_target);
    }

    @Test
    public void mineTabOpensOnesPageWithHeaderPostsSendingOnTopAndTheBell() {
        long me = signIn("pagey");
        // Sets the intro on the server's user record directly, before the app loads the user.
        server().user(me).put("intro", "walks hills");
        postFeed("first post");
        postFeed("second post");
        HomeActivity home = home();
        click(home.findViewById(R.id.ll_mine));
        View mine = page(home, PersonalCenterContainerFragment.class).requireView();
        // The intro appears on the mine page once the user has been loaded from the server.
        waitFor(() -> ((TextView) mine.findViewById(R.id.tv_user_intro)).getText().toString().equals("walks hills"));
        click(mine.findViewById(R.id.ll_dynamic_count_container));
        Activity page = next(home);
        // Two posts plus the two leading rows make four.
        waitFor(() -> list(page).getAdapter().getItemCount() == 4);

        // a post is being sent, as the send screen keeps and announces it
        SendDynamicDataBeanV2 sending = new SendDynamicDataBeanV2();
        // Uses the current time in milliseconds as the id and copies it into feed_mark.
        sending.setId(System.currentTimeMillis());
        sending.setFeed_mark(sending.getId());
        sending.setUser_id(me);
        sending.setFeed_content("on its way");
        // Stored locally before it is announced, so the record exists when the list handles the
        // event.
        new SendDynamicDataBeanV2GreenDaoImpl(RuntimeEnvironment.getApplication()).insertOrReplace(sending);
        EventBus.getDefault().post(sending, BaseDynamicListPresenter.EVENT_UPDATE_DYNAMIC_LIST);
        // The sending post adds a fifth row.
        waitFor(() -> list(page).getAdapter().getItemCount() == 5);
        // Expected order: the header with name and intro at row 0, the sending post at row 2
        // marked "发送中", then the sent posts newest first at rows 3 and 4.
        assertTrue(visibleTexts(listItem(list(page), 0)).containsAll(Arrays.asList("pagey", "walks hills")));
        assertTrue(visibleTexts(listItem(list(page), 2)).containsAll(Arrays.asList("on its way", "发送中")));
        assertTrue(visibleTexts(listItem(list(page), 3)).contains("second post"));
        assertTrue(visibleTexts(listItem(list(page), 4)).contains("first post"));
        // On one's own page the toolbar title reads "我的主页".
        assertEquals("我的主页", ((TextView) page.findViewById(R.id.tv_info_toolbarleft)).getText().toString());

        page.findViewById(R.id.iv_toolbar_right).performClick();
        // The bell must open MessageCommentActivity with bundle_type "feed".
        Intent bell = shadowOf(page).getNextStartedActivity();
        assertEquals(com.evratix.thinksnsplus.modules.home.message.messagecomment.MessageCommentActivity.class.getName(),
                bell.getComponent().getClassName());
        assertEquals("feed", bell.getStringExtra("bundle_type"));
    }

    @Test
    public void aPageWithCachedPostsAsksTheServerToo() {
        signIn("cachey");
        postFeed("older");
        // A bare FragmentActivity serves as host, so the page can be started without the home
        // screen.
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonalHomePageFragment.start(host, AppApplication.getmCurrentLoginAuth().getUser());
        Activity first = next(host);
        // One post gives three rows.
        waitFor(() -> list(first).getAdapter().getItemCount() == 3);
        postFeed("newer");
        // Opens the page again after a new post; the earlier visit left "older" in the cache.
        PersonalHomePageFragment.start(host, AppApplication.getmCurrentLoginAuth().getUser());
        Activity page = next(host);
        // Four rows, with "newer" at row 2 (the top post position), show that the server was asked
        // and not only the cache.
        waitFor(() -> list(page).getAdapter().getItemCount() == 4);
        assertTrue(visibleTexts(listItem(list(page), 2)).contains("newer"));
    }

    @Test
    public void onesCoverIsChangedWithAPickedPicture() throws Exception {
        long me = signIn("covery");
        Activity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonalHomePageFragment.start(host, AppApplication.getmCurrentLoginAuth().getUser());
        Activity page = next(host);
        waitFor(() -> list(page).getAdapter().getItemCount() == 3);
        // Writes a 40 by 30 PNG into the app's external pictures directory, where the picker below
        // finds it as its first photo.
        try (FileOutputStream out = new FileOutputStream(new File(page.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "cover.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Tapping the header's image opens the photo picker for a result.
        listItem(list(page), 0).findViewById(R.id.iv_image).performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        // Runs the real picker with the intent it was started with, checks its first photo and
        // confirms with done.
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        ((ListView) picker.findViewById(R.id.lv_photos)).setItemChecked(0, true);
        picker.findViewById(R.id.bt_done).performClick();
        // The picker's result goes back to the page as the answer to that same request.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        waitFor(() -> AppApplication.getmCurrentLoginAuth().getUser().getCover() != null);
        // The cover URL held by the signed-in user must equal the url the server stored for them.
        assertEquals(((Map<?, ?>) server().user(me).get("cover")).get("url"), AppApplication.getmCurrentLoginAuth().getUser().getCover().getUrl());
    }
}
