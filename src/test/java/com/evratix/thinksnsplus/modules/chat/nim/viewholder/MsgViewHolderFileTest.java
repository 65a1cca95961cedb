/*
 * Follows a received file message through its two taps in a P2P chat. The peer sends a temporary
 * file named x.tmp under the display name plan.txt. The status label first ends with the
 * not-downloaded text. The first tap on the name must change that status, and the second must
 * start an ACTION_VIEW intent whose path ends in plan.txt, showing that the file is stored under
 * its display name rather than its original one.
 */
package com.evratix.thinksnsplus.modules.chat.nim.viewholder;

import static com.evratix.thinksnsplus.modules.chat.ChatTests.click;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.friend;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.id;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.signIn;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.nim.ChatSessionTest;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileWriter;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MsgViewHolderFileTest {
    /**
     * Holds the file to be sent; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void aReceivedFileDownloadsUnderItsNameAndThenOpens() throws Exception {
        List<UserInfoBean> users = signIn(1);
        UserInfoBean peer = friend(users.get(1), true);
        // The on-disk name differs from the display name on purpose, so the final assertion can
        // tell which one the saved file uses.
        File file = dir.newFile("x.tmp");
        try (FileWriter out = new FileWriter(file)) {
            out.write("plan");
        }
        NIMClient.peer(id(peer)).getService(MsgService.class).sendMessage(
                MessageBuilder.createFileMessage(id(users.get(0)), SessionTypeEnum.P2P, file, "plan.txt"), false);
        Activity chat = ChatSessionTest.openChat(id(peer), SessionTypeEnum.P2P);
        TextView status = chat.findViewById(R.id.message_item_file_status_label);
        // endsWith is used because the label may carry more text before the state.
        assertTrue(status.getText().toString().endsWith(chat.getString(R.string.file_transfer_state_undownload)));

        click(withText(chat, "plan.txt"));
        // Looked up again after the click, since the item view may have been rebound.
        status = chat.findViewById(R.id.message_item_file_status_label);
        // The label text is passed as the failure message so a wrong state is shown if this fails.
        assertFalse(status.getText().toString(), status.getText().toString().endsWith(chat.getString(R.string.file_transfer_state_undownload)));
        click(withText(chat, "plan.txt"));
        // The second tap on the downloaded file is what starts the viewer.
        Intent open = shadowOf(chat.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("plan.txt", new File(open.getData().getPath()).getName());
    }
}
