/*
 * Checks the screen that sets two feed-visibility switches for a friend. open starts it from a
 * bare host activity for the given user, the toolbar button saves, and the screen finishing marks
 * a successful save. The first test unchecks one switch, reopens the screen to see the stored
 * state, then reads the permission from the friend's side. The second saves for a user who is not
 * a friend and expects the server's refusal with the screen left open.
 */
package com.evratix.thinksnsplus.modules.users.dynamic_auth;

import static com.evratix.thinksnsplus.AppTestHelper.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.CheckedTextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamicAuthorityActivityTest {

    private static Activity open(UserInfoBean friend) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DynamicAuthorityFragment.Companion.start(host, friend);
        return next(host);
    }

    /** Unchecking "let him see my feed" is saved: the friend is told so, and the screen shows it next time. */
    @Test
    public void switchesAreSavedAndShownAgain() {
        AuthBean amy = newUser("amy");
        AuthBean bob = newUser("bob");
        // befriend ends with bob signed in, so bob sets what amy may see.
        UsersInformationActivityTest.befriend(amy, bob);
        Activity auth = open(amy.getUser());
        CheckedTextView lookMe = auth.findViewById(R.id.tv_look_me);
        // Both switches start checked for a new friend.
        assertTrue(lookMe.isChecked());
        lookMe.performClick();
        auth.findViewById(R.id.tv_toolbar_right).performClick();
        waitFor(auth::isFinishing);

        Activity again = open(amy.getUser());
        assertFalse(((CheckedTextView) again.findViewById(R.id.tv_look_me)).isChecked());
        // The switch left alone keeps its checked state after the save.
        assertTrue(((CheckedTextView) again.findViewById(R.id.tv_look_ta)).isChecked());
        signInAs(amy);
        // From amy's side, look_me reads back as 1 for the switch bob unchecked.
        assertEquals(1, userClient().getUserDynamicPermissions(bob.getUser_id()).toBlocking().first().getLook_me());
    }

    /** Only a friend's permissions can be set: the server's refusal shows and the screen stays. */
    @Test
    public void notAFriendIsRefused() {
        AuthBean amy = newUser("amy");
        // Bob, made last, is the acting user and has no friendship with amy.
        newUser("bob");
        Activity auth = open(amy.getUser());
        auth.findViewById(R.id.tv_toolbar_right).performClick();
        waitFor(() -> visibleTexts(auth.getWindow().getDecorView()).contains("对方还不是你的好友"));
        assertFalse(auth.isFinishing());
    }
}
