package com.evratix.thinksnsplus.modules.home;

import android.support.v7.app.AppCompatActivity;

/**
 * Placeholder until the home screen lands: the screen signing in ends on.
 */
public class HomeActivity extends AppCompatActivity {
}
