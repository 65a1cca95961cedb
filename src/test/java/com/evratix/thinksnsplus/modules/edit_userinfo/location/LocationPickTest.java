/*
 * Checks both ways of picking a location from the profile: browsing nested area lists, and
 * searching by name. The @Before step signs up, opens the profile through an ActivityController
 * kept in mProfile, and taps the city row to reach the pick screen. The last screen of a pick
 * starts the profile again with the place. assertSavedAndShown hands that intent to the kept
 * controller as a new intent, then checks the screen and the server copy.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo.location;

import static com.evratix.thinksnsplus.AppTestHelper.clickText;
import static com.evratix.thinksnsplus.AppTestHelper.next;
import static com.evratix.thinksnsplus.AppTestHelper.signUpAndSignIn;
import static com.evratix.thinksnsplus.AppTestHelper.unique;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivityTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.local.LocationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LocationPickTest {
    /**
     * A controller rather than a bare activity, so newIntent can deliver the pick's result to the
     * same running profile.
     */
    private ActivityController<UserInfoActivity> mProfile;
    private Activity mPick;

    private static boolean shows(Activity activity, String text) {
        return visibleTexts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Taps the place in the list once the server's answer shows it. */
    private static void choose(Activity list, String place) {
        waitFor(() -> shows(list, place));
        clickText(list.getWindow().getDecorView(), place);
    }

    /** The pick hands the place back to the profile, which saves it and shows it. */
    private void assertSavedAndShown(Activity last, String path) {
        Intent back = shadowOf(last).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), back.getComponent().getClassName());
        // Delivering the intent to the existing profile is what makes it save the place; the test
        // then only waits for the outcome.
        mProfile.newIntent(back);
        // path is the chosen names from each level, joined by single spaces.
        waitFor(() -> shows(mProfile.get(), path));
        assertEquals(path, AppApplication.getContext().getUserInfoRepository().getCurrentLoginUserInfo()
                .toBlocking().first().getLocation());
    }

    @Before
    public void openPick() {
        signUpAndSignIn(unique("137"), unique("dan"), "secret12");
        // setup() runs the profile through to resumed, so the city row can be clicked at once.
        mProfile = Robolectric.buildActivity(UserInfoActivity.class).setup();
        click(mProfile.get(), R.id.ll_city_container);
        mPick = next(mProfile.get());
    }

    @Test
    public void placeBrowsedInTheAreaListBecomesTheUsersLocation() {
        // The pick screen fills its list from the server; waiting for two known entries ensures
        // that load has finished before navigating on.
        waitFor(() -> shows(mPick, "深圳") && shows(mPick, "北京"));
        click(mPick, R.id.iv_location);
        // Each level's choice starts the next level's screen, so next is called after every
        // choice.
        Activity top = next(mPick);
        choose(top, "中国");
        Activity china = next(top);
        choose(china, "广东");
        Activity guangdong = next(china);
        choose(guangdong, "深圳");
        // guangdong is the screen that started the profile again, so its next started intent
        // carries the place.
        assertSavedAndShown(guangdong, "中国 广东 深圳");
        assertEquals(2, new LocationBeanGreenDaoImpl(AppApplication.getContext()).getAreaList(4).size());
    }

    @Test
    public void placeFoundByNameBecomesTheUsersLocation() {
        click(mPick, R.id.tv_toolbar_center);
        Activity search = next(mPick);
        ((EditText) search.findViewById(R.id.fragment_info_search_edittext)).setText("杭");
        choose(search, "中国 浙江 杭州");
        assertSavedAndShown(search, "中国 浙江 杭州");
    }
}
