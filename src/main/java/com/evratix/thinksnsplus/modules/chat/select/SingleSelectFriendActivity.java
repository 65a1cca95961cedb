package com.evratix.thinksnsplus.modules.chat.select;

import android.app.Activity;
import android.content.Intent;

import com.evratix.thinksnsplus.modules.chat.teamavchat.selectmember.SelectMemberActivity;
import com.evratix.thinksnsplus.modules.chat.teamavchat.selectmember.SelectMemberFragment;

/**
 * Picks one friend (e.g. for a business card); the chosen user comes back under SELECTED_USER_SINGLE.
 */
public class SingleSelectFriendActivity extends SelectMemberActivity {
    /** excludedId: the user left out of the list (the chat's other side), or "-1". */
    public static void startForResult(Activity activity, String excludedId, int requestCode) {
        Intent intent = new Intent(activity, SingleSelectFriendActivity.class);
        intent.putExtra(SelectMemberFragment.TEAM_ID_KEY, excludedId);
        intent.putExtra(SelectMemberFragment.IS_SINGLE_KEY, true);
        activity.startActivityForResult(intent, requestCode);
    }
}
