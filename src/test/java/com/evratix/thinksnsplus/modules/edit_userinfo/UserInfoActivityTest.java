/*
 * Exercises the profile screen: what it shows for the signed-in user, the editors its rows open,
 * and saving the name, intro, sex and avatar. Each test signs up a fresh account with a unique
 * name. It then checks the outcome three ways: the local user cache through me(), the server
 * through the repository's current-user call, and the views on screen. mUsers is set in the
 * @Before step and used by me() and the tests, so that step must run first.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import static com.evratix.thinksnsplus.AppTestHelper.next;
import static com.evratix.thinksnsplus.AppTestHelper.server;
import static com.evratix.thinksnsplus.AppTestHelper.signUpAndSignIn;
import static com.evratix.thinksnsplus.AppTestHelper.unique;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evratix.baseproject.impl.photoselector.PhotoPickerActivity;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.edit_userinfo.intro.PersonIntroActivity;
import com.evratix.thinksnsplus.modules.edit_userinfo.intro.PersonIntroFragment;
import com.evratix.thinksnsplus.modules.edit_userinfo.location.LocationRecommentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /**
     * The signed-in account's unique name; it is checked on screen and later reused as a name
     * already taken.
     */
    private String mName;
    private UserInfoRepository mUsers;

    /**
     * Runs pending main-looper work before clicking, so views and listeners set up by posted tasks
     * exist when the click lands. The location tests use it too.
     */
    public static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * Reads the signed-in user from the local cache, not the server, so it reflects what the app
     * saved on the device.
     */
    private UserInfoBean me() {
        UserInfoBeanGreenDaoImpl dao = mUsers.getUserInfoBeanGreenDaoImpl();
        return dao.getSingleDataFromCache(AppApplication.getMyUserId());
    }

    @Before
    public void signIn() {
        // unique keeps names and phones from clashing with accounts other tests made on the same
        // server.
        mName = unique("amy");
        signUpAndSignIn(unique("138"), mName, "secret12");
        mUsers = AppApplication.getContext().getUserInfoRepository();
    }

    @Test
    public void profileShowsTheSignedInUserAndItsRowsOpenTheEditors() {
        UserInfoBean me = me();
        // The fields are edited in the cached copy before the profile starts, so the screen must
        // render them from that copy; sex 2 is expected to show as its label.
        me.setSex(2);
        me.setLocation("中国 浙江 杭州");
        me.setIntro("hello there");
        mUsers.getUserInfoBeanGreenDaoImpl().insertOrReplace(me);
        Activity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The IM value taken from the cached bean must also appear among the visible texts.
        assertTrue(visibleTexts(profile.getWindow().getDecorView())
                .containsAll(Arrays.asList(mName, "女", "中国 浙江 杭州", "hello there", me.getIM())));

        click(profile, R.id.ll_sex_container);
        // getNextStartedActivity pops the intent it returns, so the later city-row check sees only
        // the intent that click started.
        Intent editor = shadowOf(profile).getNextStartedActivity();
        assertEquals(PersonIntroActivity.class.getName(), editor.getComponent().getClassName());
        // -1 as the default makes a missing type extra fail the check instead of matching.
        assertEquals(PersonIntroFragment.TYPE_SEX, editor.getIntExtra(PersonIntroFragment.BUNDLE_TYPE, -1));
        click(profile, R.id.ll_city_container);
        assertEquals(LocationRecommentActivity.class.getName(),
                shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newNameIsSavedOnTheServerAndLocallyAndTheProfileAndQrCodeScreenShowIt() {
        Activity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(profile, R.id.ll_user_name);
        Activity editor = next(profile);
        String name = unique("bea");
        ((EditText) editor.findViewById(R.id.et_person_remark)).setText(name);
        click(editor, R.id.tv_toolbar_right);
        // The editor finishes only after its save completes, so the cache and server checks below
        // see the new name.
        waitFor(editor::isFinishing);

        assertEquals(name, me().getName());
        // toBlocking().first() waits for the repository's fetch of the current user, which
        // confirms the server's copy.
        assertEquals(name, mUsers.getCurrentLoginUserInfo().toBlocking().first().getName());
        // The profile refreshes asynchronously, so its name view is polled instead of read once.
        waitFor(() -> name.equals(((TextView) profile.findViewById(R.id.tv_nick_name)).getText().toString()));
        // the QR code screen opened from the profile shows the new name too
        click(profile, R.id.ll_qr_container);
        // next(profile) builds the screen the QR row started, so its name view can be read.
        assertEquals(name, ((TextView) next(profile).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void introAndSexAreSavedAndEachEditKeepsTheOtherDetails() {
        Activity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The intro and sex are saved one after the other; the checks below prove the second save
        // did not undo the first or change the name.
        click(profile, R.id.ll_user_intro);
        Activity intro = next(profile);
        ((EditText) intro.findViewById(R.id.et_intro)).setText("likes tea");
        click(intro, R.id.tv_toolbar_right);
        waitFor(intro::isFinishing);
        click(profile, R.id.ll_sex_container);
        Activity sex = next(profile);
        click(sex, R.id.rb_female);
        click(sex, R.id.tv_toolbar_right);
        waitFor(sex::isFinishing);

        UserInfoBean server = mUsers.getCurrentLoginUserInfo().toBlocking().first();
        for (UserInfoBean user : Arrays.asList(me(), server)) {
            // Comparing as lists checks name, sex and intro in one assertion; sex 2 matches the
            // female button picked above.
            assertEquals(Arrays.asList(mName, 2, "likes tea"), Arrays.asList(user.getName(), user.getSex(), user.getIntro()));
        }
        waitFor(() -> visibleTexts(profile.getWindow().getDecorView()).containsAll(Arrays.asList("likes tea", "女")));
    }

    @Test
    public void pickedPictureBecomesTheAvatarOnTheServerLocallyAndInTheProfile() throws Exception {
        Activity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The avatar's inner image view is held, and its first drawable is kept for an identity
        // check once the new picture loads.
        ImageView shown = ((UserAvatarView) profile.findViewById(R.id.iv_head_icon)).getIvAvatar();
        Drawable before = shown.getDrawable();
        // A 40×30 PNG is written to the app's pictures directory to give the photo picker a
        // picture at position 0.
        try (FileOutputStream out = new FileOutputStream(new File(profile.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "head.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(profile, R.id.rl_change_head_container);
        // The profile starts the picker for a result; the same intent builds the picker and is
        // used when the result is handed back.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, pick).setup().get();
        ((ListView) picker.findViewById(R.id.lv_photos)).setItemChecked(0, true);
        picker.findViewById(R.id.bt_done).performClick();
        // The picker's result intent is delivered to the profile by hand, which starts the upload.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        waitFor(() -> me().getAvatar() != null);
        // The server keeps the avatar as a map holding a url, and the cached user must end up with
        // that same url.
        assertEquals(((Map<?, ?>) server().user(AppApplication.getMyUserId()).get("avatar")).get("url"), me().getAvatar().getUrl());
        // the picture loaded from the server's avatar url replaces the default one
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable && shown.getDrawable() != before);
    }


    @Test
    public void badNamesAreRefusedByTheirRuleAndATakenNameByTheServer() {
        // Signing up a second account makes it the signed-in one, so the first account's name is
        // now taken by someone else.
        String other = unique("cid");
        signUpAndSignIn(unique("139"), other, "secret12");
        Activity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(profile, R.id.ll_user_name);
        Activity editor = next(profile);
        TextView tip = editor.findViewById(R.id.tv_error_tip);
        // Each row pairs a rejected input with the tip the editor must show for it; the tip is
        // read right after the click, so the check expects no server round trip.
        String[][] refused = {{"a", editor.getString(R.string.username_toast_hint)},
                {"9lives", editor.getString(R.string.username_toast_not_number_start_hint)},
                {"amy!", editor.getString(R.string.username_toast_not_symbol_hint)}};
        for (String[] bad : refused) {
            ((EditText) editor.findViewById(R.id.et_person_remark)).setText(bad[0]);
            click(editor, R.id.tv_toolbar_right);
            assertEquals(bad[1], tip.getText().toString());
        }
        ((EditText) editor.findViewById(R.id.et_person_remark)).setText(mName);
        click(editor, R.id.tv_toolbar_right);
        waitFor(() -> "用户名已被占用".equals(tip.getText().toString()));
        // After the refusal, the cached name is still the second account's own.
        assertEquals(other, me().getName());
    }
}
