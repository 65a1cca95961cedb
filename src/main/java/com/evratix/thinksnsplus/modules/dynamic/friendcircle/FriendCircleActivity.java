package com.evratix.thinksnsplus.modules.dynamic.friendcircle;

import android.support.v7.app.AppCompatActivity;

/**
 * Placeholder for the friend-circle screen (feeds area), so the find page can open it; the full class replaces it.
 */
public class FriendCircleActivity extends AppCompatActivity {
}
