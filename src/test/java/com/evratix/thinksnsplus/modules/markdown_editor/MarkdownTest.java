/*
 * Robolectric tests of the Markdown editor's picture upload, run against the test server reached
 * through AppTestHelper. pickImage writes a PNG into the app's files directory and opens
 * MarkdownActivity. It then taps the toolbar button and answers the picker request that tap
 * started with the file's path, so both tests begin from a picked picture. The first test signs
 * in, then checks that an image link is inserted and that the server keeps a smaller file than the
 * one picked. The second test clears the stored auth first and waits for the failure text.
 */
package com.evratix.thinksnsplus.modules.markdown_editor;

import static com.evratix.thinksnsplus.AppTestHelper.server;
import static com.evratix.thinksnsplus.AppTestHelper.signUpAndSignIn;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.impl.photoselector.PhotoPickerActivity;
import com.evratix.standin.FeedRoutes;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MarkdownTest {
    /**
     * Writes a size-by-size PNG named big.png into the app's files directory and opens a fresh
     * MarkdownActivity. It completes that activity's picture pick with the file and returns the
     * activity once the picker result has been delivered. Each call overwrites the same file.
     */
    private static MarkdownActivity pickImage(int size) throws Exception {
        File image = new File(AppApplication.getContext().getFilesDir(), "big.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            // Each pixel's colour comes from its coordinates, e.g. (1, 0) gets 0xFF000000 | 7919.
            // Neighbouring pixels therefore differ, and the lossless PNG cannot shrink to a few
            // bytes.
            for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) bitmap.setPixel(x, y, 0xFF000000 | (x * 7919 + y * 104729));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MarkdownActivity activity = Robolectric.buildActivity(MarkdownActivity.class).setup().get();
        // The toolbar's right button starts the photo picker for a result; the next line takes the
        // intent it was started with.
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answers that same request with RESULT_OK and a one-item EXTRA_PHOTOS list holding the
        // PNG's path, as the picker returns it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPickerActivity.EXTRA_PHOTOS, new ArrayList<>(Collections.singletonList(image.getPath()))));
        return activity;
    }

    @Test
    public void aPictureIsCompressedUploadedAndInserted() throws Exception {
        signUpAndSignIn("13800000701", "max", "secret123");
        MarkdownActivity activity = pickImage(400);
        EditText text = activity.findViewById(R.id.et_markdown);
        // The editor text begins with the Markdown image syntax "![](" only once the upload has
        // answered and the link has been inserted.
        waitFor(() -> text.getText().toString().startsWith("![]("));
        // Keeps only the digits of the inserted text and reads them as the stored file's id, so
        // this relies on the id being the only number in that text.
        int id = Integer.parseInt(text.getText().toString().replaceAll("\\D", ""));
        long original = new File(AppApplication.getContext().getFilesDir(), "big.png").length();
        // The server's copy is compared with the 400 by 400 original on disk; only a smaller
        // stored file passes, which shows the picture was compressed before upload.
        assertTrue(FeedRoutes.of(server()).file(id).length < original);
    }

    @Test
    public void aFailedUploadIsShown() throws Exception {
        // Clearing the stored auth leaves the upload without a signed-in user, and the test
        // expects the failure text rather than a link.
        AppApplication.getContext().getAuthRepository().clearAuthBean();
        // A 20-pixel picture is enough here, since only the failure path is checked.
        MarkdownActivity activity = pickImage(20);
        TextView state = activity.findViewById(R.id.tv_upload_state);
        waitFor(() -> activity.getString(R.string.markdown_upload_failed).equals(state.getText().toString()));
    }
}
