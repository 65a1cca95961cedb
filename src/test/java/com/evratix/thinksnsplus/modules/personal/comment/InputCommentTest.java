/*
 * Checks InputCommentActivity's send button. It is disabled while the comment field is empty and
 * enabled once there is text. On tap it finishes with RESULT_OK and the trimmed text under
 * result_data, e.g. "  well said  " comes back as "well said".
 */
package com.evratix.thinksnsplus.modules.personal.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputCommentTest {
    @Test
    public void sendIsEnabledOnlyWithTextAndReturnsItTrimmed() {
        InputCommentActivity activity = Robolectric.buildActivity(InputCommentActivity.class).setup().get();
        TextView send = activity.findViewById(R.id.tv_toolbar_right);
        assertFalse(send.isEnabled());
        ((EditText) activity.findViewById(R.id.et_comment)).setText("  well said  ");
        assertTrue(send.isEnabled());
        send.performClick();
        // Sending finishes the activity itself, and its result is then read through the shadow.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("well said", shadowOf(activity).getResultIntent().getStringExtra("result_data"));
    }
}
