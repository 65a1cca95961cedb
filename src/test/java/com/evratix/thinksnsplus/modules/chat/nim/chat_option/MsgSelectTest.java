/*
 * Covers multi-select opened from a message's long-press menu: forwarding the checked messages to
 * a friend, and loading older history inside the selector. multiSelectFrom long-presses the view
 * holding a message, lays out the options popup so its text can be found, taps multi-select, and
 * builds MsgSelectActivity from the intent the chat recorded. Robolectric does not launch that
 * activity on its own, so the test builds it.
 */
package com.evratix.thinksnsplus.modules.chat.nim.chat_option;

import static com.evratix.thinksnsplus.AppTestHelper.listItem;
import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.click;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.friend;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.id;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.signIn;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.nim.ChatSessionTest;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MsgSelectTest {

    @Test
    public void longPressMultiSelectForwardsTheCheckedMessagesToAFriend() {
        List<UserInfoBean> users = signIn(2);
        UserInfoBean peer = friend(users.get(1), true);
        UserInfoBean other = friend(users.get(2), true);
        // The peer sends "one" and then "two" into this user's session.
        for (String text : new String[]{"one", "two"}) {
            NIMClient.peer(id(peer)).getService(MsgService.class)
                    .sendMessage(MessageBuilder.createTextMessage(id(users.get(0)), SessionTypeEnum.P2P, text), false);
        }
        // The long-pressed message "two" is the only one checked, so the forward must carry just
        // that message.
        Activity select = multiSelectFrom(ChatSessionTest.openChat(id(peer), SessionTypeEnum.P2P), "two");
        select.findViewById(R.id.tv_forward).performClick();
        // The friend chooser is built from the intent that the selector recorded.
        Activity choose = Robolectric.buildActivity(ChooseFriendActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        click(withText(choose, other.getName()));
        choose.findViewById(R.id.tv_toolbar_right).performClick();

        // The other friend's store holds exactly one message, with the content "two".
        List<IMMessage> forwarded = NIMClient.peer(id(other)).getService(MsgService.class).queryAllBlock();
        assertEquals(1, forwarded.size());
        assertEquals("two", forwarded.get(0).getContent());
    }

    @Test
    public void scrollingUpLoadsOlderHistoryPastAPageHoldingATip() {
        List<UserInfoBean> users = signIn(1);
        UserInfoBean peer = friend(users.get(1), true);
        // Fifty messages, where index 20 is a tip instead of text, so the tip sits inside an older
        // page of history.
        for (int i = 0; i < 50; i++) {
            IMMessage message = i == 20 ? MessageBuilder.createTipMessage(id(users.get(0)), SessionTypeEnum.P2P)
                    : MessageBuilder.createTextMessage(id(users.get(0)), SessionTypeEnum.P2P, "m" + i);
            NIMClient.peer(id(peer)).getService(MsgService.class).sendMessage(message, false);
        }
        Activity select = multiSelectFrom(ChatSessionTest.openChat(id(peer), SessionTypeEnum.P2P), "m49");
        RecyclerView list = select.findViewById(R.id.rv_msg_selector);
        // Each retry scrolls back to the top, which loads an older page, until the first row shows
        // m0.
        waitFor(() -> {
            list.scrollToPosition(0);
            return visibleTexts(listItem(list, 0)).contains("m0");
        });
        // Fifty messages were sent and one is a tip, so the 49 text messages m0 to m49 are the
        // only rows listed.
        assertEquals(49, list.getAdapter().getItemCount());
    }

    /** Long-presses the message showing this text and opens multi-select from its options. */
    private static Activity multiSelectFrom(Activity chat, String text) {
        ((View) withText(chat, text).getParent()).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The options menu is the popup most recently shown by the long-press.
        PopupWindow options = shadowOf(chat.getApplication()).getLatestPopupWindow();
        View content = options.getContentView();
        // The popup's content is measured and laid out by hand, so its views have a size before
        // the text lookup.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        click(withText(content, chat.getString(R.string.chat_option_multi_select)));

        // As with the chooser, the selector is built from the chat's recorded intent and idled
        // before use.
        Activity select = Robolectric.buildActivity(MsgSelectActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return select;
    }
}
