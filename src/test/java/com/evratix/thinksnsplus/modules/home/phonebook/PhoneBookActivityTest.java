/*
 * Tests the phone-contacts screen, opened from the new-friends screen, against a contacts provider
 * declared in the test. Contacts answers every query from the static people table. Phone URIs get
 * id, number and the mobile type per row, other URIs get id and display name, and ids count from 1
 * by row. The test fills the table, registers the provider under the contacts authority and grants
 * the read permission. It expects only the two numbers that belong to app accounts, sorted by
 * name, one letter-bar entry per initial, and an add button that opens ApplyFriendActivity.
 */
package com.evratix.thinksnsplus.modules.home.phonebook;

import static com.evratix.thinksnsplus.AppTestHelper.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.modules.home.contact.newfriend.NewFriendActivity;
import com.evratix.thinksnsplus.modules.users.apply.ApplyFriendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhoneBookActivityTest {
    /** The device's contacts: 1 Zoe, 2 Amy (both with mobiles), 3 Nobody (not registered). */
    public static class Contacts extends ContentProvider {
        /**
         * Row i is {display name, phone}; it must be set before the first query, as a null table
         * would throw in the loop.
         */
        static String[][] people;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns follow the caller's projection, so each row's values must match its length
            // and order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A prefix match, so URIs under the phone content URI also count as phone queries.
            boolean phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
            for (int i = 0; i < people.length; i++) {
                // Phone and name rows share id i + 1, which links each number to its name; table
                // row 0 is contact 1.
                cursor.addRow(phones ? new Object[]{i + 1, people[i][1], ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE}
                        : new Object[]{i + 1, people[i][0]});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // The screen only reads contacts, so type and the write operations answer with null or
            // zero.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Contacts who use the app are listed by initial with the letter bar; "add" asks them to be friends. */
    @Test
    public void registeredContactsAreListedByInitial() {
        AuthBean zoe = newUser("zoe");
        AuthBean amy = newUser("amy");
        newUser("bob");
        // The third number belongs to no account, so it must not be listed.
        Contacts.people = new String[][]{{"Zoe", zoe.getUser().getPhone()}, {"Amy", amy.getUser().getPhone()}, {"Nobody", "13000000000"}};
        // Registers Contacts as the provider answering the contacts authority.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        Activity newFriends = Robolectric.buildActivity(NewFriendActivity.class).setup().get();
        newFriends.findViewById(R.id.rl_phone_contact).performClick();
        // The book starts after the tap has been handled, so the test waits for its intent.
        waitFor(() -> shadowOf(newFriends).peekNextStartedActivity() != null);
        Activity book = next(newFriends);
        RecyclerView list = book.findViewById(R.id.swipe_target);
        // Two rows: Nobody has no account, and bob is not in the contacts.
        waitFor(() -> list.getChildCount() == 2);
        // Sorted by name, Amy comes before Zoe although Zoe is first in the table.
        assertTrue(visibleTexts(list.getChildAt(0)).contains("Amy"));
        assertTrue(visibleTexts(list.getChildAt(1)).contains("Zoe"));
        ViewGroup letters = book.findViewById(R.id.letters_bar);
        // Two initials, A and Z, give two letter entries.
        assertEquals(2, letters.getChildCount());
        // Row 1 is Zoe; its state button is the add action.
        list.getChildAt(1).findViewById(R.id.tv_friend_state).performClick();
        Activity apply = next(book);
        assertEquals(ApplyFriendActivity.class, apply.getClass());
    }
}
