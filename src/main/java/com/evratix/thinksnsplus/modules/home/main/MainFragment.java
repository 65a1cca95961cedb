package com.evratix.thinksnsplus.modules.home.main;

import android.support.v4.app.Fragment;

/**
 * Placeholder for the home area's main page (only its class is named here); the home developer's class replaces it.
 */
public class MainFragment extends Fragment {
}
