/*
 * Robolectric test of the blacklist screen. Bob, signed in last, blacklists amy and cat on the
 * server. The screen must list both, open a user's information screen on a row tap, and remove a
 * user from the blacklist both in the list and on the server.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import static com.evratix.thinksnsplus.AppTestHelper.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {

    /** The blacklisted users are listed; a row opens the user; "remove" takes one off, here and on the server. */
    @Test
    public void listedUsersCanBeOpenedAndRemoved() {
        AuthBean amy = newUser("amy");
        AuthBean cat = newUser("cat");
        // `newUser` signs the new account in, so bob is the current user whose blacklist is built.
        newUser("bob");
        userClient().addUserToBlackList(amy.getUser_id()).toBlocking().first();
        userClient().addUserToBlackList(cat.getUser_id()).toBlocking().first();

        Activity black = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = black.findViewById(R.id.swipe_target);
        // Child count is a shown-row count; it works because both rows fit on screen.
        waitFor(() -> list.getChildCount() == 2);
        assertTrue(visibleTexts(list).containsAll(java.util.Arrays.asList(amy.getUser().getName(), cat.getUser().getName())));
        list.getChildAt(0).performClick();
        assertEquals(UsersInformationActivity.class, next(black).getClass());
        // Runs the main looper's queued tasks, so any work left from starting the information
        // screen finishes before the remove click.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.tv_remove_black_list).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(cat.getUser().getName(), visibleTexts(list).get(0));
        // Only cat should remain on the server's blacklist after amy's removal.
        assertEquals(1, userClient().getUserBlackList(0L).toBlocking().first().size());
    }
}
