package com.evratix.thinksnsplus.modules.home;

import android.support.v7.app.AppCompatActivity;

/**
 * Placeholder for the home screen (the home area writes it): only the class the account screens start.
 */
public class HomeActivity extends AppCompatActivity {
}
