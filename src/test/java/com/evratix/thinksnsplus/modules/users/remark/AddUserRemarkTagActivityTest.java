/*
 * Tests the screen that holds a friend's remark, phone numbers and description. open starts it
 * from a bare host activity for the given user. The first test fills every field, saves with the
 * toolbar button, waits for the screen to finish, and then checks the repository's copy and a
 * reopened screen. The second presses the add icon on the last phone row six times and expects the
 * row count to stop at five.
 */
package com.evratix.thinksnsplus.modules.users.remark;

import static com.evratix.thinksnsplus.AppTestHelper.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AddUserRemarkTagActivityTest {

    private static Activity open(UserInfoBean friend) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddUserRemarkTagFragment.Companion.start(host, friend);
        return next(host);
    }

    /** Remark, two phones and a description go to the server and the local user; reopening shows them. */
    @Test
    public void remarkPhonesAndDescriptionAreSaved() {
        AuthBean amy = newUser("amy");
        AuthBean bob = newUser("bob");
        // befriend leaves bob signed in, so the remark is bob's note about amy.
        UsersInformationActivityTest.befriend(amy, bob);
        Activity remark = open(amy.getUser());
        ((EditText) remark.findViewById(R.id.et_remark)).setText("Amy from work");
        ViewGroup phones = remark.findViewById(R.id.ll_phone_container);
        ((EditText) phones.getChildAt(0).findViewById(R.id.et_input_phone)).setText("13100000001");
        phones.getChildAt(0).findViewById(R.id.iv_edit_phone).performClick();
        ((EditText) phones.getChildAt(1).findViewById(R.id.et_input_phone)).setText("13100000002");
        ((EditText) remark.findViewById(R.id.et_desc)).setText("likes tea");
        remark.findViewById(R.id.tv_toolbar_right).performClick();
        waitFor(remark::isFinishing);

        // The repository copy must carry the remark as the shown name, the phones in the order
        // entered, and the description in remake_bio.
        UserInfoBean seen = AppApplication.getContext().getUserInfoRepository()
                .getUserInfo(Collections.singletonList(amy.getUser_id())).toBlocking().first().get(0);
        assertEquals("Amy from work", seen.getShowName());
        assertEquals(Arrays.asList("13100000001", "13100000002"), seen.getRemake_phone());
        assertEquals("likes tea", seen.getRemake_bio());

        Activity again = open(amy.getUser());
        assertEquals("Amy from work", ((EditText) again.findViewById(R.id.et_remark)).getText().toString());
        // Reopening builds one row for each stored phone.
        assertEquals(2, ((ViewGroup) again.findViewById(R.id.ll_phone_container)).getChildCount());
    }

    /** At most five phone rows: the add icon on the fifth does nothing more. */
    @Test
    public void noMoreThanFivePhoneRows() {
        newUser("amy");
        // Opens the screen on the user's own record: nothing is saved here, so no friendship is
        // needed.
        Activity remark = open(new UserInfoBean(AppApplication.getMyUserId()));
        ViewGroup phones = remark.findViewById(R.id.ll_phone_container);
        // Each click goes to the icon on the current last row; starting from one row, four clicks
        // reach five rows and the remaining two must add none.
        for (int i = 0; i < 6; i++) {
            phones.getChildAt(phones.getChildCount() - 1).findViewById(R.id.iv_edit_phone).performClick();
        }
        assertEquals(5, phones.getChildCount());
    }
}
