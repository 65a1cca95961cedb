/*
 * Checks the wallet top-up screen with a freshly signed-up account for each test. The helpers open
 * PayBalanceActivity and wait until its balance label shows an expected string, type an amount and
 * press pay, and read the balance straight from the wallet client. Billing is told to answer paid
 * in one test and reset after every test, so each test starts with unpaid answers.
 */
package com.evratix.thinksnsplus.modules.home.mine.pay.balance;

import static com.evratix.thinksnsplus.AppTestHelper.signUpAndSignIn;
import static com.evratix.thinksnsplus.AppTestHelper.unique;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.standin.Billing;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayBalanceActivityTest {

    private static TextView balance(Activity screen) {
        return screen.findViewById(R.id.tv_balance);
    }

    private static Activity openWith(String balance) {
        Activity screen = Robolectric.buildActivity(PayBalanceActivity.class).setup().get();
        // Waiting for the exact label means the wallet has loaded, not only that the screen's
        // first text was drawn.
        waitFor(() -> balance.equals(balance(screen).getText().toString()));
        return screen;
    }

    private static void pay(Activity screen, String amount) {
        ((EditText) screen.findViewById(R.id.et_pay_amount)).setText(amount);
        // Idling lets the amount field's change take effect before pay is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.bt_pay).performClick();
    }

    private static long serverBalance() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager().getWalletClient().getWallet()
                .toBlocking().first().getBalance();
    }

    @Before
    public void signIn() {
        signUpAndSignIn(unique("136"), unique("eve"), "secret12");
    }

    @After
    public void billingAnswersUnpaidAgain() {
        // Runs after each test, so a paid answer set by one test does not reach the next.
        Billing.setAnswerPaid(false);
    }

    @Test
    public void balanceComesFromTheWalletAndAnUnpaidPaymentLeavesIt() {
        Activity screen = openWith("0.00");
        pay(screen, "12.5");
        // An unpaid answer shows the unpaid string, while neither the label nor the server balance
        // changes.
        waitFor(() -> visibleTexts(screen.getWindow().getDecorView()).contains(screen.getString(R.string.pay_unpaid)));
        assertEquals("0.00", balance(screen).getText().toString());
        // The server holds whole hundredths, so a shown 0.00 is 0.
        assertEquals(0, serverBalance());
    }

    @Test
    public void paidAmountsAreAddedToTheBalance() {
        Billing.setAnswerPaid(true);
        Activity screen = openWith("0.00");
        pay(screen, "12.5");
        // 12.5 is shown with two decimals as 12.50.
        waitFor(() -> "12.50".equals(balance(screen).getText().toString()));
        pay(screen, "0.3");
        // 0.3 on top: 12.50 + 0.30 = 12.80.
        waitFor(() -> "12.80".equals(balance(screen).getText().toString()));
        // 12.80 in hundredths is 1280, so screen and server agree.
        assertEquals(1280, serverBalance());
        // A fresh screen must load 12.80 from the wallet, so the total outlives the screen that
        // paid it.
        openWith("12.80");
    }
}
