package com.evratix.thinksnsplus.modules.personal;

import android.content.Context;
import android.content.Intent;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.users.info.UsersInformationFragment;

/**
 * PLACEHOLDER (friends branch) for the feeds developer's PersonalHomePageFragment.kt, which does not compile yet:
 * only the start of a user's home page. Delete this file once PersonalHomePageFragment.kt compiles.
 */
public class PersonalHomePageFragment {
    public static void start(Context context, UserInfoBean userInfoBean) {
        context.startActivity(new Intent().setClassName(context, "com.evratix.thinksnsplus.modules.personal.PersonalHomePageActivity")
                .putExtra(UsersInformationFragment.BUNDLE_USER_INFO, userInfoBean));
    }
}
