package com.evratix.thinksnsplus.modules.home.find;

import android.support.v4.app.Fragment;

import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import javax.inject.Inject;

/**
 * The find page. The app component injects it.
 */
public class FindFragment extends Fragment {
    @Inject
    BaseCircleRepository mBaseCircleRepository;
}
