package com.evratix.thinksnsplus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.standin.AppServer;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.TestAppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What the tests share: the server stand-in, an account made and signed in the way the app's screens do it,
 * waiting for the app's background work, and following the screens it starts.
 */
public final class AppTestHelper {
    private AppTestHelper() {
    }

    public static AppServer server() {
        return TestAppApplication.sServer;
    }

    /**
     * Makes an account on the server (a code sent to the phone, read by its owner, then the account) and signs it
     * in as the sign-in screens do: the auth and the user are saved in the app.
     */
    public static AuthBean signUpAndSignIn(String phone, String name, String password) {
        UserInfoRepository users = AppApplication.getContext().getUserInfoRepository();
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getCommonClient()
                .getNonMemberVertifyCode(phone).toBlocking().firstOrDefault(null);
        AuthBean auth = users.registerByPhone(phone, name, server().lastCode(phone), password).toBlocking().first();
        users.getAuthRepository().saveAuthBean(auth);
        auth.setUser(users.getCurrentLoginUserInfo().toBlocking().first());
        auth.setUser_id(auth.getUser().getUser_id());
        users.getAuthRepository().saveAuthBean(auth);
        users.getUserInfoBeanGreenDaoImpl().insertOrReplace(auth.getUser());
        return auth;
    }

    /** Runs the main looper until the condition holds, as the app's background requests come back. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that the given one started, created and shown. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts a user sees on a screen, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(visibleTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static int sUnique;

    /** A name or number no other test uses: the prefix and a fresh suffix of digits. */
    public static String unique(String prefix) {
        return prefix + (System.currentTimeMillis() % 100000) + (++sUnique);
    }

    /** Clicks the first view under root that shows this text (the views are laid out first). */
    public static void clickText(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View found = findText(root, text);
        assertNotNull("no view shows " + text, found);
        found.performClick();
    }

    private static int sUsers;

    /** A new account with a fresh phone and a name starting with the given one, signed in. */
    public static AuthBean newUser(String name) {
        sUsers++;
        String unique = String.valueOf(System.nanoTime() % 1_000_000) + sUsers;
        return signUpAndSignIn("139" + String.format("%08d", Long.parseLong(unique) % 100_000_000), name + unique, "secret1");
    }

    /** Signs in again as an account made before: its auth becomes the saved one. */
    public static void signInAs(AuthBean auth) {
        AppApplication.getContext().getAuthRepository().saveAuthBean(auth);
    }

    /** The app's user endpoints, for a test's own blocking calls (the repositories answer on the main thread). */
    public static com.evratix.thinksnsplus.data.source.remote.UserInfoClient userClient() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserInfoClient();
    }

    /** Clicks the text shown in the topmost window (a popup over a screen) that holds it. */
    @SuppressWarnings("unchecked")
    public static void clickText(String text) {
        try {
            Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = windows.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) views.get(windows));
            for (int i = roots.size() - 1; i >= 0; i--) {
                TextView found = findText(roots.get(i), text);
                if (found != null) {
                    found.performClick();
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        fail("no " + text + " shown");
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Posts a text, as the signed-in user, straight to the server; gives the new post's id. */
    public static long postFeed(String content) {
        java.util.Map<String, String> fields = new java.util.HashMap<>();
        fields.put("feed_content", content);
        Object data = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getDynamicClient()
                .sendDynamic(fields).toBlocking().first().getData();
        return ((Number) ((java.util.Map<?, ?>) data).get("id")).longValue();
    }

    /** The popup window shown last (menus and confirmations). */
    public static View latestPopup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The first visible view under root showing this text; fails when there is none. */
    public static View withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                try {
                    return withText(((ViewGroup) root).getChildAt(i), text);
                } catch (AssertionError ignored) {
                    // not in this child
                }
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The first view of this type under root, or null. */
    public static <T extends View> T ofType(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = ofType(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays a list out on a large screen and gives the view of the item at this adapter position. */
    public static View listItem(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }
}
