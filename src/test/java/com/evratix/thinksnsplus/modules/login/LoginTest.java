/*
 * Drives LoginActivity through its sign-in paths. loginWithAccount creates an account with an
 * avatar, clears the stored auth so no one is signed in, and builds the screen. type sets a
 * field's text, and waitForNext waits for and then consumes the next started activity. The tests
 * cover password sign-in, empty and wrong passwords, sign-in with a sent code, a third-party
 * identity with no account, and browsing without signing in. Each account test uses its own phone
 * number.
 */
package com.evratix.thinksnsplus.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.standin.ThirdPartySignIn;
import com.evratix.thinksnsplus.AppTestHelper;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.third_platform.complete.CompleteAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The login screen: password, code, third-party sign-in and looking around, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** The login screen, over an account with an avatar that nobody is signed in to on the device. */
    private static Activity loginWithAccount(String phone) {
        // Signs the account up and in; abc12345 is the password the password test types.
        AppTestHelper.signUpAndSignIn(phone, "u" + phone, "abc12345");
        // A one-byte upload is enough to give the account an avatar.
        AppApplication.getContext().getUserInfoRepository().uploadAvatar(new byte[]{1}).toBlocking().first();
        // Clearing the stored auth signs the device out while the account stays on the server.
        AppApplication.getContext().getAuthRepository().clearAuthBean();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Intent waitForNext(Activity from) {
        AppTestHelper.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // peek waits without consuming; get then removes the intent, so later checks see only
        // newer ones.
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void passwordSignInGoesHome() {
        Activity login = loginWithAccount("13700000601");
        // et_complete_input takes the phone number as the account.
        type(login, R.id.et_complete_input, "13700000601");
        type(login, R.id.et_login_password, "abc12345");
        login.findViewById(R.id.bt_login_login).performClick();
        assertEquals(HomeActivity.class.getName(), waitForNext(login).getComponent().getClassName());
        // The signed-in auth must now belong to this phone.
        assertEquals("13700000601", AppApplication.getmCurrentLoginAuth().getUser().getPhone());
    }

    @Test
    public void wrongOrEmptyPasswordShowsWhy() {
        Activity login = loginWithAccount("13700000602");
        TextView tip = login.findViewById(R.id.tv_error_tip);
        type(login, R.id.et_complete_input, "13700000602");
        login.findViewById(R.id.bt_login_login).performClick();
        // With no password typed, the tip is checked at once, with no wait.
        assertEquals(login.getString(R.string.complete_account_error_password), tip.getText().toString());
        type(login, R.id.et_login_password, "wrong123");
        login.findViewById(R.id.bt_login_login).performClick();
        // The wrong password needs the server's reply, so this tip is waited for.
        AppTestHelper.waitFor(() -> "密码错误".equals(tip.getText().toString()));
        // A user id of 0 after both failures means no one got signed in.
        assertEquals(0, AppApplication.getMyUserId());
    }

    @Test
    public void codeSignInSendsACodeAndGoesHome() {
        Activity login = loginWithAccount("13700000603");
        // Switches to code login, whose phone field is et_login_phone.
        login.findViewById(R.id.tv_verify_login).performClick();
        type(login, R.id.et_login_phone, "13700000603");
        login.findViewById(R.id.bt_login_send_vertify_code).performClick();
        TextView send = login.findViewById(R.id.bt_login_send_vertify_code);
        // The button text ending with the seconds suffix shows the countdown has begun after the
        // send.
        AppTestHelper.waitFor(() -> send.getText().toString().endsWith(login.getString(R.string.seconds)));
        // The code typed is the last one the server recorded for this phone.
        type(login, R.id.et_login_vertify_code, AppTestHelper.server().lastCode("13700000603"));
        login.findViewById(R.id.bt_login_login).performClick();
        assertEquals(HomeActivity.class.getName(), waitForNext(login).getComponent().getClassName());
    }

    @Test
    public void unboundThirdPartyIdentityCompletesAnAccount() {
        // No account is set up, so the third-party identity has none bound to it.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_wx_login).performClick();
        Intent next = waitForNext(login);
        assertEquals(CompleteAccountActivity.class.getName(), next.getComponent().getClassName());
        // Relies on signIn giving the same token and name the screen got for this provider.
        ThirdPartySignIn.Identity wechat = ThirdPartySignIn.signIn("wechat");
        assertEquals("wechat", next.getStringExtra(CompleteAccountActivity.BUNDLE_PROVIDER));
        assertEquals(wechat.accessToken, next.getStringExtra(CompleteAccountActivity.BUNDLE_ACCESS_TOKEN));
        assertEquals(wechat.name, next.getStringExtra(CompleteAccountActivity.BUNDLE_NAME));
    }

    @Test
    public void lookAroundOpensHomeWithoutSigningIn() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // next() is used without waiting, so the look-around start is expected to happen at once.
        login.findViewById(R.id.tv_look_around).performClick();
        assertNotNull(AppTestHelper.next(login));
        // The login screen finishes itself on the way out.
        assertEquals(true, login.isFinishing());
        // Browsing leaves no signed-in user.
        assertEquals(0, AppApplication.getMyUserId());
    }
}
