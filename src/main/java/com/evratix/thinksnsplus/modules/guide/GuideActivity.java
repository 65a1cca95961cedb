package com.evratix.thinksnsplus.modules.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.newlogin.login.PasswordLoginActivity;

/**
 * The launcher: home when a user is signed in, else the password login.
 */
public class GuideActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean signedIn = AppApplication.getContext().getAuthRepository().isLogin();
        startActivity(new Intent(this, signedIn ? HomeActivity.class : PasswordLoginActivity.class));
        finish();
    }
}
