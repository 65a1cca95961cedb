/*
 * Checks that a business card message received in a P2P chat shows the shared user and opens that
 * user's profile when tapped. The peer's client sends a card built by TSNIMMessageUtils describing
 * a third user. The chat is then opened, the card is found by the shared user's name, and the
 * activity it starts is read from the application shadow. The started intent must target
 * UsersInformationActivity and carry the shared user as a parcelable extra.
 */
package com.evratix.thinksnsplus.modules.chat.nim.viewholder;

import static com.evratix.thinksnsplus.modules.chat.ChatTests.click;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.friend;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.id;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.signIn;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.nim.ChatSessionTest;
import com.evratix.thinksnsplus.modules.chat.nim.TSNIMMessageUtils;
import com.evratix.thinksnsplus.modules.users.info.UsersInformationActivity;
import com.evratix.thinksnsplus.modules.users.info.UsersInformationFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MsgViewHolderBusinessCardTest {

    @Test
    public void aReceivedCardShowsTheUserAndOpensTheirProfile() {
        // signIn(2) gives the signed-in user at index 0 and two others; index 2 is only the
        // subject of the card and is never befriended.
        List<UserInfoBean> users = signIn(2);
        UserInfoBean peer = friend(users.get(1), true);
        UserInfoBean shared = users.get(2);
        // The card is sent to the signed-in account from the peer's client, so it shows up as a
        // received message.
        NIMClient.peer(id(peer)).getService(MsgService.class).sendMessage(
                TSNIMMessageUtils.createBusinessCardMessage(id(users.get(0)), SessionTypeEnum.P2P, shared), false);
        Activity chat = ChatSessionTest.openChat(id(peer), SessionTypeEnum.P2P);

        click(withText(chat, shared.getName()));
        Intent profile = shadowOf(chat.getApplication()).getNextStartedActivity();
        assertEquals(UsersInformationActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is matched on user id only, since the extra is a parcelled copy of the bean.
        assertEquals(shared.getUser_id(), ((UserInfoBean) profile.getParcelableExtra(UsersInformationFragment.BUNDLE_USER_INFO)).getUser_id());
    }
}
