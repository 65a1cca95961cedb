/*
 * A Robolectric test of SetPasswordActivity on its own. It signs an account up and then out, and
 * has the server issue a code for that phone. It opens the screen with the phone and code as
 * intent extras, under FindPasswordActivity's keys. Setting a new password must lead to
 * PasswordLoginActivity and make the new password valid for login.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evratix.thinksnsplus.AppTestHelper;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.newlogin.login.PasswordLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SetPasswordTest {
    @Test
    public void theProvedPhoneGetsTheNewPassword() {
        AppTestHelper.signUpAndSignIn("13700000605", "u13700000605", "abc12345");
        AppApplication.getContext().getAuthRepository().clearAuthBean();
        // Requests the code directly through the common client so the server records one for
        // lastCode; firstOrDefault(null) keeps an empty response from throwing.
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getCommonClient()
                .getMemberVertifyCode("13700000605").toBlocking().firstOrDefault(null);
        Intent intent = new Intent(AppApplication.getContext(), SetPasswordActivity.class)
                .putExtra(FindPasswordActivity.BUNDLE_PHONE, "13700000605")
                .putExtra(FindPasswordActivity.BUNDLE_VERIFY_CODE, AppTestHelper.server().lastCode("13700000605"));
        Activity set = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        ((EditText) set.findViewById(R.id.et_password)).setText("new12345");
        set.findViewById(R.id.bt_sure).performClick();
        // Waits for the next start without consuming it, so the following line can still read it.
        AppTestHelper.waitFor(() -> shadowOf(set).peekNextStartedActivity() != null);
        assertEquals(PasswordLoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        UserInfoRepository users = AppApplication.getContext().getUserInfoRepository();
        // A token from loginV2 with the new password confirms the server accepted the change.
        assertNotNull(users.loginV2("13700000605", "new12345", null).toBlocking().first().getToken());
    }
}
