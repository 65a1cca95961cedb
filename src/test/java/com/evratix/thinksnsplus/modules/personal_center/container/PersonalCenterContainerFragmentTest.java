/*
 * Robolectric tests of the personal-center header. The first test shows it on the home screen's
 * mine tab for the signed-in user, whose bio and two posts are set up on the server. The second
 * shows it in a bare host activity for another user, then follows that user and opens a chat. Both
 * tests read the header's text views through the `text` helper and wait for fields that load
 * asynchronously.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import static com.evratix.thinksnsplus.AppTestHelper.postFeed;
import static com.evratix.thinksnsplus.AppTestHelper.signInAs;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.click;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.home;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.page;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.chat.nim.ChatActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterContainerFragmentTest {
    /**
     * Casts the view to `TextView`, so a wrong id or a non-text view fails the test with an
     * exception instead of an assertion message.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabShowsTheSignedInUserFromTheServer() {
        // The bio and both posts are written before `home()` opens, so the header's first load
        // already finds them on the server.
        signIn("mona");
        UpdateUserInfoTaskParams intro = new UpdateUserInfoTaskParams();
        intro.setBio("likes hills");
        AppApplication.getContext().getUserInfoRepository().changeUserInfo(intro).toBlocking().firstOrDefault(null);
        postFeed("first");
        postFeed("second");
        HomeActivity home = home();
        click(home.findViewById(R.id.ll_mine));
        View header = page(home, PersonalCenterContainerFragment.class).requireView();
        // The intro is the field awaited because it comes from the server; once it shows, the name
        // and counts are read without waiting again. The two `postFeed` calls account for the
        // expected dynamic count of "2".
        waitFor(() -> text(header, R.id.tv_user_intro).equals("likes hills"));
        assertEquals("mona", text(header, R.id.tv_user_name));
        assertEquals("2", text(header, R.id.tv_dynamic_count));
        assertEquals("0", text(header, R.id.tv_circle_count));
        // The chat row is hidden on the user's own header.
        assertEquals(View.GONE, header.findViewById(R.id.ll_chat_container).getVisibility());
    }

    @Test
    public void anotherUsersHeaderFollowsAndOpensTheChat() {
        UserInfoRepository users = AppApplication.getContext().getUserInfoRepository();
        // Each `signIn` returns the new user's id and switches the current login. Mona's auth is
        // saved so the test can come back to her after bob signs in and follows her.
        long mona = signIn("mona2");
        AuthBean monaAuth = AppApplication.getmCurrentLoginAuth();
        long bob = signIn("bob2");
        users.followUser(mona).toBlocking().firstOrDefault(null);
        signInAs(monaAuth);
        // Bob's info is fetched while mona is signed in, so the fragment is built for another user
        // as seen by mona.
        UserInfoBean bobInfo = users.getUserInfo(Collections.singletonList(bob)).toBlocking().first().get(0);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // `commitNow` attaches the fragment synchronously, so its views exist when the next line
        // looks them up.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, PersonalCenterContainerFragment.newInstance(bobInfo)).commitNow();
        // The header is found through the follow button's root view, because the host activity has
        // no direct reference to the fragment's view.
        View header = host.findViewById(R.id.bt_follow).getRootView();
        assertEquals("bob2", text(header, R.id.tv_user_name));
        assertEquals("关注", text(header, R.id.bt_follow));

        click(header.findViewById(R.id.bt_follow));
        // The follow request completes asynchronously, so the test waits for the label to change
        // from "关注" to "已关注" before checking the count.
        waitFor(() -> text(header, R.id.bt_follow).equals("已关注"));
        assertEquals("1", text(header, R.id.tv_circle_count));

        click(header.findViewById(R.id.bt_chat));
        // Robolectric's shadow records started activities, so the chat intent can be inspected
        // without launching it. The account extra must be bob's id as a string.
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(bob), chat.getStringExtra("account"));
    }
}
