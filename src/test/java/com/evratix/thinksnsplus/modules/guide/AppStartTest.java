/*
 * Starts the app from its launcher intent and checks which screen the guide screen hands over to,
 * signed out and signed in. launch() gets the launcher intent from the package manager and builds
 * GuideActivity with it. It then builds whatever activity the guide screen started next, prints
 * that activity's class and visible texts, and returns it.
 */
package com.evratix.thinksnsplus.modules.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.evratix.thinksnsplus.AppTestHelper;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.newlogin.login.PasswordLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, from its launcher; run alone it is the README's start command and prints what it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private Activity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity guide = Robolectric.buildActivity(GuideActivity.class, launcher).setup().get();
        // Confirms the manifest's launcher entry is GuideActivity, so the test begins where a real
        // launch does.
        assertEquals(GuideActivity.class.getName(), launcher.getComponent().getClassName());
        // next() waits for the guide screen to start its successor, then builds that activity.
        Activity reached = AppTestHelper.next(guide);
        System.out.println("reached " + reached.getClass().getSimpleName() + ": "
                + AppTestHelper.visibleTexts(reached.getWindow().getDecorView()));
        return reached;
    }

    @Test
    public void signedOutTheLauncherShowsThePasswordLogin() {
        // The application's dependency component must already exist before the guide screen
        // starts.
        assertTrue(AppApplication.AppComponentHolder.getAppComponent() != null);
        Activity reached = launch();
        // With no account signed in, the guide screen routes to the password login.
        assertEquals(PasswordLoginActivity.class, reached.getClass());
        assertTrue(AppTestHelper.visibleTexts(reached.getWindow().getDecorView()).contains("[请输入手机号]"));
    }

    @Test
    public void signedInTheLauncherGoesHome() {
        // Creating an account leaves it signed in, which makes the guide screen route home instead
        // of to login.
        AppTestHelper.newUser("starter");
        assertEquals(HomeActivity.class, launch().getClass());
    }
}
