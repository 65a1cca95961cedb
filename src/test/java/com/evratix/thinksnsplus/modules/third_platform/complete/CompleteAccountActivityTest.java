/*
 * Drives the screen that finishes sign-up for a WeChat identity no account is bound to. Each test
 * builds the screen from an Intent carrying provider, access token and an optional suggested name,
 * types a name, presses the complete button and waits for the screen to finish, since it stays
 * open when it refuses. The first test then checks the result in four places: the next started
 * screen, the in-memory login, the local user cache and a fresh socialite sign-in over HTTP.
 * Tokens and names come from unique because the server refuses a taken name and a token that is
 * already bound.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import static com.evratix.thinksnsplus.AppTestHelper.unique;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.chat.ChatTests;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class CompleteAccountActivityTest {

    /** The screen as the login screen opens it after a WeChat sign-in that no account is bound to. */
    private static Activity open(String accessToken, String name) {
        // The provider is always wechat here; the access token is what the server keys the bound
        // identity on, and a null name leaves nothing to pre-fill.
        Intent intent = new Intent(AppApplication.getContext(), CompleteAccountActivity.class)
                .putExtra(CompleteAccountActivity.BUNDLE_PROVIDER, "wechat")
                .putExtra(CompleteAccountActivity.BUNDLE_ACCESS_TOKEN, accessToken)
                .putExtra(CompleteAccountActivity.BUNDLE_NAME, name);
        // setup() takes the activity through create, start and resume, so its views exist and
        // findViewById works on the returned screen.
        return Robolectric.buildActivity(CompleteAccountActivity.class, intent).setup().get();
    }

    private static void complete(Activity screen, String name) {
        ((EditText) screen.findViewById(R.id.et_complete_name)).setText(name);
        // Running the main looper's pending work after setText lets anything the text change
        // posted run before the click reads the field.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.bt_complete).performClick();
    }

    @Test
    public void accountIsMadeBoundAndSignedInAndHomeOpens() throws Exception {
        String token = unique("wx-token-");
        String name = unique("wei");
        Activity screen = open(token, name);
        // The name extra must already be in the field before anything is typed.
        assertEquals(name, ((EditText) screen.findViewById(R.id.et_complete_name)).getText().toString());
        complete(screen, name);
        // Finishing is the success signal: on a refused name the screen stays open, as the last
        // test shows.
        waitFor(screen::isFinishing);

        // getNextStartedActivity hands back the next Intent this screen started, so home has to be
        // the screen opened on success.
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Both the in-memory auth and the greenDAO cache must carry the typed name, so a new
        // account is used both at once and on later reads.
        assertEquals(name, AppApplication.getmCurrentLoginAuth().getUser().getName());
        assertEquals(name, AppApplication.getContext().getUserInfoRepository().getUserInfoBeanGreenDaoImpl()
                .getSingleDataFromCache(AppApplication.getMyUserId()).getName());
        // the identity now signs in to that account
        String signIn = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty(AppApplication.SERVER_URL_SETTING) + "api/v2/socialite/wechat")
                .post(new FormBody.Builder().add("access_token", token).build()).build()).execute().body().string();
        // The server writes user_id in its token JSON as a bare number, so this substring matches
        // only if the token signs in to the account just made; an unbound token would get a 404
        // instead.
        assertTrue(signIn, signIn.contains("\"user_id\":" + AppApplication.getMyUserId()));
    }

    @Test
    public void imIsSignedInAsTheCompletedAccountNotThePreviousUser() {
        // An IM session for an earlier user is put in place first, so the wait below passes only
        // once IM has switched to the completed account.
        ChatTests.signIn(0);
        // A null name gives the field no suggestion; complete then types one.
        Activity screen = open(unique("wx-token-"), null);
        complete(screen, unique("wei"));
        waitFor(screen::isFinishing);
        // The IM account is compared as the decimal string of the app's user id, the same form the
        // server uses for an IM accid.
        waitFor(() -> NIMClient.getStatus() == StatusCode.LOGINED
                && String.valueOf(AppApplication.getMyUserId()).equals(NimUIKit.getAccount()));
    }

    @Test
    public void badNameIsRefusedAndABoundIdentityGetsNoSecondAccount() {
        String token = unique("wx-token-");
        Activity first = open(token, null);
        TextView tip = first.findViewById(R.id.tv_error_tip);
        // "9lives" starts with a digit, so the screen shows the not-number-start hint right away,
        // with no wait, and stays open for the valid name typed next.
        complete(first, "9lives");
        assertEquals(first.getString(R.string.username_toast_not_number_start_hint), tip.getText().toString());
        complete(first, unique("wei"));
        waitFor(first::isFinishing);

        // Reusing the first token makes the server refuse with its bound-account message; it
        // checks the binding before the name, so a fresh unique name cannot get past it.
        Activity second = open(token, unique("wei"));
        complete(second, unique("wei"));
        TextView secondTip = second.findViewById(R.id.tv_error_tip);
        waitFor(() -> "该账号已绑定".equals(secondTip.getText().toString()));
    }
}
