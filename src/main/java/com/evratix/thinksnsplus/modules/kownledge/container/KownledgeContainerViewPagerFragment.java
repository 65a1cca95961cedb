package com.evratix.thinksnsplus.modules.kownledge.container;

import android.support.v4.app.Fragment;

import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;

import javax.inject.Inject;

/**
 * The knowledge pages. The app component injects it.
 */
public class KownledgeContainerViewPagerFragment extends Fragment {
    @Inject
    KownledgeRepository mKownledgeRepository;
}
