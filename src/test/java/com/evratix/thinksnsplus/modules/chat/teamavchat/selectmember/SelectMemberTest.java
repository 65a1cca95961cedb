/*
 * Tests two pickers reached from a chat's "more" actions and what happens once their results
 * return to the chat. pickerFrom opens the chat, taps the action and builds the picker from the
 * intent the chat started. It then waits until the given name is visible, so the list has loaded.
 * returnResult hands the picker's result back to the chat, which is what starts the team call or
 * sends the business card. The call test then has the joiner's peer client join the room and
 * watches that user's status cell change.
 */
package com.evratix.thinksnsplus.modules.chat.teamavchat.selectmember;

import static com.evratix.thinksnsplus.AppTestHelper.visibleTexts;
import static com.evratix.thinksnsplus.AppTestHelper.waitFor;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.click;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.friend;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.id;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.signIn;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.team;
import static com.evratix.thinksnsplus.modules.chat.ChatTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.nim.ChatSessionTest;
import com.evratix.thinksnsplus.modules.chat.nim.extensions.BusinessCardAttachment;
import com.evratix.thinksnsplus.modules.chat.select.SingleSelectFriendActivity;
import com.evratix.thinksnsplus.modules.chat.teamavchat.TeamAVChatActivity;
import com.evratix.thinksnsplus.modules.chat.teamavchat.TeamAvChatFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectMemberTest {
    /**
     * The Robolectric application, whose shadow records permissions and activities started outside
     * an activity.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The chat's "more" action, the picker it starts (shown, its list loaded) and the chat. */
    private Activity[] pickerFrom(String account, SessionTypeEnum type, int action, Class<? extends Activity> picker, String shown) {
        // Grants camera, microphone and storage up front, so the flow does not depend on a
        // permission grant.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity chat = ChatSessionTest.openChat(account, type);
        chat.findViewById(R.id.iv_chat_more).performClick();
        click(withText(chat, chat.getString(action)));
        // Robolectric only records the started intent, so the picker is built from it here.
        Activity screen = Robolectric.buildActivity(picker, shadowOf(chat).getNextStartedActivity()).setup().get();
        waitFor(() -> visibleTexts(screen.getWindow().getDecorView()).contains(shown));
        // Callers read index 0 as the chat and index 1 as the picker.
        return new Activity[]{chat, screen};
    }

    private static void returnResult(Activity chat, Activity picker) {
        // Pairs the picker's result with the request the chat started for result, as if the picker
        // had finished with RESULT_OK.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(picker).getResultIntent());
        // Runs whatever the chat posts while handling the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedMembersStartATeamCallShowingWhoIsIn() {
        List<UserInfoBean> users = signIn(2);
        UserInfoBean joiner = users.get(1);
        // team(...) returns the id of a team holding users 1 and 2, which is opened as a Team
        // session.
        Activity[] screens = pickerFrom(team("Hikers", users.get(1), users.get(2)), SessionTypeEnum.Team,
                R.string.chat_action_video_call, SelectMemberActivity.class, joiner.getName());
        click(withText(screens[1], joiner.getName()));
        screens[1].findViewById(R.id.tv_toolbar_right).performClick();
        // Only the tapped member is returned, listed by account id.
        assertEquals(Collections.singletonList(id(joiner)),
                shadowOf(screens[1]).getResultIntent().getStringArrayListExtra(SelectMemberFragment.SELECT_USER_LIST));

        returnResult(screens[0], screens[1]);
        // Read from the application shadow because the call screen is not started from the chat's
        // own shadow.
        Intent callIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(TeamAVChatActivity.class.getName(), callIntent.getComponent().getClassName());
        Activity call = Robolectric.buildActivity(TeamAVChatActivity.class, callIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The name's parent is the member's cell, which holds the status label.
        View joinerCell = (View) withText(call, joiner.getName()).getParent();
        // Before the joiner answers, their cell shows the waiting text.
        assertEquals(call.getString(R.string.team_avchat_wait_recieve),
                ((TextView) joinerCell.findViewById(R.id.tv_chat_status)).getText().toString());

        // The joiner's peer client joins the room whose id the call intent carries, which must
        // switch the cell to in-call.
        NIMClient.peer(id(joiner)).avChat().joinRoom2(callIntent.getStringExtra(TeamAvChatFragment.KEY_ROOM_ID), AVChatType.VIDEO, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up again after idling, since the cell may have been rebound.
        joinerCell = (View) withText(call, joiner.getName()).getParent();
        assertEquals(call.getString(R.string.avchat_in_call), ((TextView) joinerCell.findViewById(R.id.tv_chat_status)).getText().toString());
        call.findViewById(R.id.avchat_shield_user).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shield button opens the mute list, which must name the joiner.
        assertNotNull(withText(call.findViewById(R.id.lv_voice_mute), joiner.getName()));
    }

    @Test
    public void aFriendPickedForABusinessCardIsSentAsACard() {
        List<UserInfoBean> users = signIn(2);
        UserInfoBean peer = friend(users.get(1), true);
        UserInfoBean shared = friend(users.get(2), true);
        Activity[] screens = pickerFrom(id(peer), SessionTypeEnum.P2P, R.string.chat_action_business_card,
                SingleSelectFriendActivity.class, shared.getName());
        // The chat partner is left out of the card picker.
        assertTrue(withText(screens[1], peer.getName()) == null);
        click(withText(screens[1], shared.getName()));
        returnResult(screens[0], screens[1]);

        // The sent card is read from the peer's side, as the first message its client holds.
        BusinessCardAttachment card = (BusinessCardAttachment) NIMClient.peer(id(peer)).getService(MsgService.class)
                .queryAllBlock().get(0).getAttachment();
        assertEquals(id(shared), card.getUserId());
    }
}
