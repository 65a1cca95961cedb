/*
 * Exercises the friend request across two users. One user sends a request with a reason from the
 * other's profile; the other signs in and accepts it from the new-friend list; both users' views
 * of each other are then read through the user repository. The second test puts the sender on the
 * receiver's blacklist first and expects the server's 403 on the request screen and no stored
 * request. The calls assume that the most recently made newUser is the acting user until signInAs
 * switches to another, so their order decides who does what.
 */
package com.evratix.thinksnsplus.modules.users.apply;

import static com.evratix.thinksnsplus.AppTestHelper.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.contact.newfriend.NewFriendActivity;
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ApplyFriendActivityTest {

    /**
     * Asks the repository for one user as the signed-in user sees them; toBlocking().first() waits
     * for the single emission and get(0) takes the only entry of the one-id list. isFollower on
     * the result is how these tests read the friend relation.
     */
    static UserInfoBean seenByMe(long userId) {
        return AppApplication.getContext().getUserInfoRepository().getUserInfo(Collections.singletonList(userId))
                .toBlocking().first().get(0);
    }

    /** From a profile, a request is sent (201); the other user accepts it from the new-friend list: both are friends. */
    @Test
    public void requestSentThenApprovedFromNewFriendList() {
        AuthBean amy = newUser("amy");
        AuthBean bob = newUser("bob");
        // A bare Activity gives startWithFrom a context to start from; next(host) then yields the
        // screen it started.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UsersInformationActivity.startWithFrom(host, new UserInfoBean(amy.getUser_id()), "new");
        Activity profile = next(host);
        // The profile fills the name after setup, so the test waits for amy's name before pressing
        // anything.
        waitFor(() -> ((TextView) profile.findViewById(R.id.tv_user_name)).getText().toString().equals(amy.getUser().getName()));
        profile.findViewById(R.id.tv_go_check).performClick();
        Activity apply = next(profile);
        ((EditText) apply.findViewById(R.id.et_apply_reason)).setText("hi amy");
        apply.findViewById(R.id.tv_toolbar_right).performClick();
        waitFor(apply::isFinishing);
        // The success text is read from the window that is already finishing.
        assertTrue(visibleTexts(apply.getWindow().getDecorView()).contains("发送成功"));
        // A sent request alone must not make bob see amy as a friend.
        assertFalse(seenByMe(amy.getUser_id()).isFollower());

        signInAs(amy);
        Activity list = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.swipe_target);
        // Exactly one row: bob's request is the only one amy has.
        waitFor(() -> rv.getChildCount() == 1);
        assertTrue(visibleTexts(rv).containsAll(java.util.Arrays.asList(bob.getUser().getName(), "hi amy", "接受")));
        // The row's state button opens a confirmation screen, and that screen's toolbar button
        // sends the acceptance.
        rv.getChildAt(0).findViewById(R.id.tv_state).performClick();
        Activity prove = next(list);
        prove.findViewById(R.id.tv_toolbar_right).performClick();
        waitFor(prove::isFinishing);
        assertTrue(seenByMe(bob.getUser_id()).isFollower());
        // The same row's text changes once the acceptance went through.
        waitFor(() -> visibleTexts(rv).contains("已添加"));
        // The relation is checked again from bob's side, so it must hold both ways.
        signInAs(bob);
        assertTrue(seenByMe(amy.getUser_id()).isFollower());
    }

    /** A user who blacklisted you refuses the request: an error shows, the screen stays, nothing is sent. */
    @Test
    public void requestToSomeoneWhoBlacklistedYouFails() {
        AuthBean bob = newUser("bob");
        AuthBean amy = newUser("amy");
        // Amy, the newest user, puts bob on her blacklist before bob signs in and sends the
        // request.
        userClient().addUserToBlackList(bob.getUser_id()).toBlocking().first();
        signInAs(bob);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ApplyFriendActivity.Companion.start(host, amy.getUser(), ApplyFriendFragment.typeApply, "new", 0);
        Activity apply = next(host);
        apply.findViewById(R.id.tv_toolbar_right).performClick();
        // Any visible text containing 403 counts, so the exact wording of the error does not
        // matter.
        waitFor(() -> visibleTexts(apply.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("403")));
        assertFalse(apply.isFinishing());
        // Nothing was stored: the request list the signed-in user reads is empty.
        assertEquals(0, userClient().askAddFriendList(0L).toBlocking().first().size());
    }
}
