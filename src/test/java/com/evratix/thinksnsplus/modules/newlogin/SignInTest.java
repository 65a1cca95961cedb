/*
 * Robolectric tests that drive each sign-in screen with typed text and taps. They check the
 * outcome on the test server, in the stored auth and in the screens started next. Helpers prepare
 * a signed-out account, fill fields, tap with the one-second spacing the screens need, and wait
 * for toasts or for the next started activity, since server answers arrive asynchronously. Codes
 * sent to a phone are read back from the server with lastCode.
 */
package com.evratix.thinksnsplus.modules.newlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.AppTestHelper;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.newlogin.login.PasswordLoginActivity;
import com.evratix.thinksnsplus.modules.newlogin.login.VCLoginActivity;
import com.evratix.thinksnsplus.modules.newlogin.register.RegisterActivity;
import com.evratix.thinksnsplus.modules.password.changepassword.ChangePasswordActivity;
import com.evratix.thinksnsplus.modules.password.findpassword.FindPasswordActivity;
import com.evratix.thinksnsplus.modules.register.complete.CompleteUserInfoActivity;
import com.evratix.thinksnsplus.modules.register.complete.CompleteUserInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * The sign-in jobs, through their screens against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** An account that exists on the server, with an avatar, while nobody is signed in on the device. */
    private static void account(String phone, String password) {
        // Signs up and in first, because the avatar upload on the next line goes out as the
        // signed-in user; the name is "u" plus the phone, e.g. "u13900000001".
        AppTestHelper.signUpAndSignIn(phone, "u" + phone, password);
        // toBlocking().first() waits for the upload to finish, so the auth is not cleared while
        // the request is still pending.
        AppApplication.getContext().getUserInfoRepository().uploadAvatar(new byte[]{1}).toBlocking().first();
        // Clearing the auth last leaves the account on the server but the device signed out, which
        // is the starting point the login screens need.
        AppApplication.getContext().getAuthRepository().clearAuthBean();
    }

    /**
     * setText fires the field's text watchers as typing would, which is what turns the screens'
     * buttons on and off.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A tap; the screens take one tap a second (throttleFirst), so taps here are a second apart. */
    private static void click(Activity activity, int id) {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interrupted wait fails the test at once instead of tapping early, where the
            // throttle would drop the tap.
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
    }

    private static void waitForToast(String text) {
        // Polls until the most recent toast has exactly this text; an older toast with other text
        // keeps it waiting.
        AppTestHelper.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Activity waitForNext(Activity from) {
        // Waits until the screen has queued a start, without taking it off the queue, then lets
        // AppTestHelper.next take it; callers compare the returned activity's class.
        AppTestHelper.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppTestHelper.next(from);
    }

    @Test
    public void passwordLoginRefusesWrongPasswordsAndGoesHome() {
        account("13900000001", "abc12345");
        Activity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, "13900000001");
        // With only the phone typed, the login button stays disabled.
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        type(login, R.id.et_login_password, "   ");
        // Three spaces count as text for enabling the button, but the screen itself rejects them.
        // The toast is checked right after the tap with no wait, so it is raised before any server
        // answer.
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.complete_account_error_password), ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_login_password, "wrong123");
        click(login, R.id.btn_login);
        // A well-formed wrong password goes to the server, whose refusal comes back as a toast
        // asynchronously, hence waitForToast.
        waitForToast("密码错误");

        type(login, R.id.et_login_password, "abc12345");
        click(login, R.id.btn_login);
        // The right password opens HomeActivity. After that, the saved auth must hold this phone
        // and the user's record must be in the local cache.
        assertEquals(HomeActivity.class, waitForNext(login).getClass());
        AuthBean auth = AppApplication.getmCurrentLoginAuth();
        assertEquals("13900000001", auth.getUser().getPhone());
        assertNotNull(AppApplication.getContext().getUserInfoRepository().getUserInfoBeanGreenDaoImpl()
                .getSingleDataFromCache(auth.getUser_id()));
    }

    @Test
    public void codeLoginSendsACodeAndOnlyTheRightOneSignsIn() {
        account("13900000002", "abc12345");
        Activity vc = Robolectric.buildActivity(VCLoginActivity.class).setup().get();
        // Ten digits, one short, are refused with the phone hint toast.
        type(vc, R.id.et_register_phone, "1390000000");
        click(vc, R.id.btn_get_code);
        waitForToast(vc.getString(R.string.phone_number_toast_hint));

        type(vc, R.id.et_register_phone, "13900000002");
        click(vc, R.id.btn_get_code);
        // The code field may not exist until a code is requested, so both its presence and its
        // visibility are polled.
        AppTestHelper.waitFor(() -> vc.findViewById(R.id.et_input_verify_code) != null
                && vc.findViewById(R.id.et_input_verify_code).isShown());
        TextView resend = vc.findViewById(R.id.tv_re_get_code);
        // The resend link stays disabled while the countdown runs.
        assertFalse(resend.isEnabled());
        // Picks a code certain to be wrong: "1111" if the server's last code is "0000", otherwise
        // "0000".
        type(vc, R.id.et_input_verify_code, "0000".equals(AppTestHelper.server().lastCode("13900000002")) ? "1111" : "0000");
        click(vc, R.id.btn_verify);
        waitForToast("验证码错误");

        // After the failed try the resend text still ends with the seconds unit, so the countdown
        // is still running.
        assertTrue(resend.getText().toString().endsWith(vc.getString(R.string.seconds)));
        // Reading lastCode again gives the code the server actually sent, and that code must open
        // HomeActivity.
        type(vc, R.id.et_input_verify_code, AppTestHelper.server().lastCode("13900000002"));
        click(vc, R.id.btn_verify);
        assertEquals(HomeActivity.class, waitForNext(vc).getClass());
    }

    @Test
    public void registerMakesAnAccountWithAFreeNameAndCompletesItsAvatar() throws Exception {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_register_phone, "13900000003");
        click(register, R.id.btn_get_code);
        // Waits for the server to record a code and for the code field to exist before typing into
        // it.
        AppTestHelper.waitFor(() -> AppTestHelper.server().lastCode("13900000003") != null
                && register.findViewById(R.id.et_input_verify_code) != null);
        type(register, R.id.et_input_verify_code, AppTestHelper.server().lastCode("13900000003"));
        click(register, R.id.btn_verify);
        Activity complete = waitForNext(register);
        assertEquals(CompleteUserInfoActivity.class, complete.getClass());
        // A new account gets a generated name: "用户" followed by exactly six characters.
        assertTrue(AppApplication.getmCurrentLoginAuth().getUser().getName().matches("用户.{6}"));

        // Three bytes are enough, since only the file's Uri is passed on.
        File image = File.createTempFile("avatar", ".png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        CompleteUserInfoFragment fragment = (CompleteUserInfoFragment) ((CompleteUserInfoActivity) complete).getContanierFragment();
        // Delivers the avatar pick straight to the fragment's onActivityResult with
        // REQUEST_AVATAR, standing in for a returning picker.
        fragment.onActivityResult(CompleteUserInfoFragment.REQUEST_AVATAR, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(image)));
        click(complete, R.id.bt_complete);
        assertEquals(HomeActivity.class, waitForNext(complete).getClass());
        // Completing leads home, with the avatar now set on the signed-in user.
        assertNotNull(AppApplication.getmCurrentLoginAuth().getUser().getAvatar());
    }

    @Test
    public void findPasswordSetsANewPasswordThatSignsInInsteadOfTheOld() {
        account("13900000004", "abc12345");
        Activity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(find, R.id.et_phone, "13900000004");
        click(find, R.id.bt_send_vertify_code);
        // Waits for a recorded code and for the send button to be enabled again before filling the
        // form.
        AppTestHelper.waitFor(() -> AppTestHelper.server().lastCode("13900000004") != null
                && find.findViewById(R.id.bt_send_vertify_code).isEnabled());
        type(find, R.id.et_vertify_code, AppTestHelper.server().lastCode("13900000004"));
        type(find, R.id.et_password, "new12345");
        click(find, R.id.bt_sure);
        // A successful reset sends the user to PasswordLoginActivity.
        assertEquals(PasswordLoginActivity.class, waitForNext(find).getClass());

        UserInfoRepository users = AppApplication.getContext().getUserInfoRepository();
        // Logging in through the repository shows the change on the server: the new password
        // yields a token.
        assertNotNull(users.loginV2("13900000004", "new12345", null).toBlocking().first().getToken());
        // onErrorReturn turns a refused login into null, so a null result means the old password
        // no longer works.
        assertTrue(users.loginV2("13900000004", "abc12345", null).onErrorReturn(e -> null).toBlocking().first() == null);
    }

    @Test
    public void changePasswordChecksItsRulesThenTheNextSignInUsesTheNewOne() {
        AppTestHelper.signUpAndSignIn("13900000005", "changer", "abc12345");
        Activity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        TextView tip = change.findViewById(R.id.tv_error_tip);
        // Each row holds the old password, the new password, the confirmation and the tip expected
        // in tv_error_tip. The screen's own rules catch the first three rows; the server catches
        // the last, a wrong old password.
        String[][] refused = {
                {"abc", "new12345", "new12345", change.getString(R.string.old_password_toast_hint)},
                {"abc12345", "new12345", "new12346", change.getString(R.string.password_diffrent)},
                {"abc12345", "12345678", "12345678", change.getString(R.string.password_reg_toast_hint)},
                {"abc12399", "new12345", "new12345", "原密码错误"}};
        // Each case waits for its own tip, and the four tips differ, so a tip left over from the
        // previous row cannot satisfy the next one.
        for (String[] c : refused) {
            type(change, R.id.et_old_password, c[0]);
            type(change, R.id.et_new_password, c[1]);
            type(change, R.id.et_sure_new_password, c[2]);
            click(change, R.id.tv_submit);
            AppTestHelper.waitFor(() -> c[3].equals(tip.getText().toString()));
        }
        // The new and confirmation fields still hold "new12345" from the last row, so only the old
        // password needs correcting for a valid change.
        type(change, R.id.et_old_password, "abc12345");
        click(change, R.id.tv_submit);
        UserInfoRepository users = AppApplication.getContext().getUserInfoRepository();
        // Polls a real login with the new password until it succeeds, since the change completes
        // asynchronously.
        AppTestHelper.waitFor(() -> users.loginV2("13900000005", "new12345", null).onErrorReturn(e -> null)
                .toBlocking().first() != null);
    }

    @Test
    public void theSignInScreensLinkToEachOther() {
        Activity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        int[] links = {R.id.tv_go_to_register, R.id.tv_goto_code_login, R.id.tv_forget_password};
        Class<?>[] opened = {RegisterActivity.class, VCLoginActivity.class, FindPasswordActivity.class};
        // links[i] must open opened[i]. getNextStartedActivity removes each intent from the queue,
        // so each check sees only the start caused by its own tap.
        for (int i = 0; i < links.length; i++) {
            click(login, links[i]);
            assertEquals(opened[i].getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        }
        Activity vc = Robolectric.buildActivity(VCLoginActivity.class).setup().get();
        // The code screen links back to password login.
        click(vc, R.id.tv_goto_pwd_login);
        assertEquals(PasswordLoginActivity.class.getName(), shadowOf(vc).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCodeScreensSurviveARotation() {
        for (Class<? extends Activity> screen : Arrays.asList(VCLoginActivity.class, RegisterActivity.class)) {
            // recreate() rebuilds the activity as a configuration change would, and the phone
            // field must be present in the new instance.
            Activity rotated = Robolectric.buildActivity(screen).setup().recreate().get();
            assertNotNull(rotated.findViewById(R.id.et_register_phone));
        }
    }
}
