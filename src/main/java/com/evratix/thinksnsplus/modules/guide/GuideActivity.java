package com.evratix.thinksnsplus.modules.guide;

import android.support.v7.app.AppCompatActivity;

/**
 * Placeholder for the lead's start screen (the call notifications open it); the full class replaces it.
 */
public class GuideActivity extends AppCompatActivity {
}
