/*
 * Drives the user search reached from the add-friend hub. The search helper builds the hub, taps
 * its search container, types a keyword into the activity that opens, and fires the search editor
 * action. One test searches by an existing user's name and expects that user's profile card to
 * open with the name shown. The other searches for text no user has and expects an on-screen
 * message and no started activity.
 */
package com.evratix.thinksnsplus.modules.home.message.addfriend.search;

import static com.evratix.thinksnsplus.AppTestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.home.message.addfriend.AddFriendActivity;
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchUserActivityTest {

    /**
     * Returns the search activity, not the hub, so callers can read what the search screen shows
     * or starts. The search reply can still be outstanding when this returns, so callers wait on
     * the outcome.
     */
    private static Activity search(String keyword) {
        Activity hub = Robolectric.buildActivity(AddFriendActivity.class).setup().get();
        hub.findViewById(R.id.fl_search_container).performClick();
        Activity search = next(hub);
        EditText box = search.findViewById(R.id.fragment_info_search_edittext);
        box.setText(keyword);
        // Search runs through the editor action, as when the keyboard's search key is pressed,
        // after the text is in place.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return search;
    }

    /** From the add-friend hub, a user's name finds them and opens their card. */
    @Test
    public void keywordFindsUserAndOpensTheCard() {
        AuthBean amy = newUser("amy");
        // A second account means the search has to pick the matching user out of more than one.
        newUser("bob");
        Activity search = search(amy.getUser().getName());
        // The card starts only after the search replies, so the test waits for a pending intent
        // before next() takes it.
        waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        Activity card = next(search);
        assertEquals(UsersInformationActivity.class, card.getClass());
        waitFor(() -> amy.getUser().getName().equals(((TextView) card.findViewById(R.id.tv_user_name)).getText().toString()));
    }

    @Test
    public void noMatchSaysSo() {
        newUser("bob");
        Activity search = search("nobody-like-this");
        waitFor(() -> visibleTexts(search.getWindow().getDecorView()).contains("该用户不存在"));
        // getNextStartedActivity returns any activity this screen started, so null shows a miss
        // opened nothing.
        assertNull(shadowOf(search).getNextStartedActivity());
    }
}
