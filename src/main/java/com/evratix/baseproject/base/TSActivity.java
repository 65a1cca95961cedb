package com.evratix.baseproject.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.common.base.BaseActivity;
import com.evratix.common.mvp.BasePresenter;
import com.evratix.thinksnsplus.R;

/**
 * An activity that hosts one fragment, which makes the whole screen. The fragment exists before
 * componentInject runs, so injection can pass it to the presenter as its view.
 */
public abstract class TSActivity<P extends BasePresenter, F extends Fragment> extends BaseActivity<P> {
    protected F mContanierFragment;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_td);
        mContanierFragment = (F) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_container);
        if (mContanierFragment == null) {
            mContanierFragment = getFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment_container, mContanierFragment).commit();
        }
        componentInject();
    }

    /** Back goes to a TSFragment first, which decides what it means. */
    @Override
    public void onBackPressed() {
        if (mContanierFragment instanceof TSFragment) ((TSFragment<?>) mContanierFragment).onBackPressed();
        else super.onBackPressed();
    }

    public F getContanierFragment() {
        return mContanierFragment;
    }

    /** A new fragment for this screen. */
    public abstract F getFragment();

    /** Injects this activity's presenter (nothing for screens without one). */
    public abstract void componentInject();
}
