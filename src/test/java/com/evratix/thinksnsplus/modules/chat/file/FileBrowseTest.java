/*
 * Drives the chat's file picker under Robolectric. openPicker grants storage read access, opens a
 * one-to-one chat, taps the file action in the more panel and builds the picker from the intent
 * the chat recorded. It then waits until the top-level docs folder is listed, so each test must
 * create files under docs before calling it. The first test enters a folder, goes back, ticks one
 * file and hands the picker's result to the chat to check that the peer receives it. The second
 * test checks the nine-file cap.
 */
package com.evratix.thinksnsplus.modules.chat.file;

import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.click;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.friend;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.id;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.signIn;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.nim.ChatSessionTest;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileBrowseTest {
    /**
     * Set by openPicker and used after the picker returns, because the chat, not the picker, must
     * receive the picker's result.
     */
    private Activity chat;

    private Activity openPicker(UserInfoBean peer) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        chat = ChatSessionTest.openChat(id(peer), SessionTypeEnum.P2P);
        chat.findViewById(R.id.iv_chat_more).performClick();
        click(withText(chat, chat.getString(R.string.chat_action_file)));
        // Robolectric records started activities without launching them, so the recorded intent is
        // replayed into a real picker build.
        Intent intent = shadowOf(chat).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(FileBrowseActivity.class, intent).setup().get();
        // Every test writes into docs, so seeing that folder shows that the storage root listing
        // has loaded.
        waitFor(() -> visibleTexts(picker.getWindow().getDecorView()).contains("docs"));
        return picker;
    }

    /**
     * The checkbox is not on the name label: this climbs exactly two parents from the label to the
     * row and clicks iv_select there, so it depends on that nesting depth.
     */
    private static void tick(Activity picker, String name) {
        ((android.view.View) withText(picker, name).getParent().getParent()).findViewById(R.id.iv_select).performClick();
    }

    /**
     * Paths are relative to external storage, so "docs/a.txt" also creates the docs folder shown
     * at the top level; parent folders are made as needed and the file gets one line of content.
     */
    private static File file(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write("content of " + path);
        }
        return file;
    }

    @Test
    public void foldersOpenBackGoesUpAndPickedFilesAreSent() throws Exception {
        List<UserInfoBean> users = signIn(1);
        UserInfoBean peer = friend(users.get(1), true);
        file("docs/a.txt");
        file("b.pdf");
        Activity picker = openPicker(peer);

        click(withText(picker, "docs"));
        waitFor(() -> visibleTexts(picker.getWindow().getDecorView()).contains("a.txt"));
        // Back must return from docs to the root, where b.pdf lives, rather than close the picker.
        picker.onBackPressed();
        waitFor(() -> visibleTexts(picker.getWindow().getDecorView()).contains("b.pdf"));
        tick(picker, "b.pdf");
        TextView send = picker.findViewById(R.id.tv_toolbar_right);
        // One ticked file out of a cap of nine gives the label send text followed by (1/9).
        assertEquals(picker.getString(R.string.send) + "(1/9)", send.getText().toString());

        send.performClick();
        // The picker's result is delivered by hand: the chat's started-for-result intent is paired
        // with the picker's result intent so that the chat's result handling sends the file.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(picker).getResultIntent());
        List<IMMessage> sent = com.netease.nimlib.sdk.NIMClient.peer(id(peer))
                .getService(com.netease.nimlib.sdk.msg.MsgService.class).queryAllBlock();
        // The peer's first stored message must carry the bare file name as its display name.
        assertEquals("b.pdf", ((FileAttachment) sent.get(0).getAttachment()).getDisplayName());
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void noMoreThanNineFilesArePicked() throws Exception {
        List<UserInfoBean> users = signIn(1);
        file("docs/a.txt");
        // Ten files, one more than the cap of nine.
        for (int i = 0; i < 10; i++) {
            file("f" + i + ".txt");
        }
        Activity picker = openPicker(friend(users.get(1), true));
        for (int i = 0; i < 10; i++) {
            tick(picker, "f" + i + ".txt");
        }
        TextView send = picker.findViewById(R.id.tv_toolbar_right);
        // The tenth tick is refused, so the counter stays at 9/9.
        assertEquals(picker.getString(R.string.send) + "(9/9)", send.getText().toString());
        // Runs pending main-thread work, such as showing the limit notice, before its text is
        // searched for.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(visibleTexts(picker.getWindow().getDecorView()).contains(picker.getString(R.string.file_select_max, 9)));
    }
}
