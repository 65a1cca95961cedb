package com.evratix.thinksnsplus.modules.users.info;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Placeholder for the friends area's profile screen (UsersInformationActivity.kt replaces it): only the launcher
 * the feeds call.
 */
public class UsersInformationActivity extends AppCompatActivity {
    public static void startWithFrom(Context context, UserInfoBean userInfoBean, String from) {
        context.startActivity(new Intent(context, UsersInformationActivity.class)
                .putExtra("bundle_data_user", userInfoBean).putExtra("bundle_from", from));
    }
}
