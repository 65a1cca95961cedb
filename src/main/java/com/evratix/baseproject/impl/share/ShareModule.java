/*
 * A Dagger module that supplies a SharePolicy; each call to provideSharePolicy returns a new
 * instance with no behaviour.
 */
package com.evratix.baseproject.impl.share;

import android.app.Activity;

import com.evratix.baseproject.share.SharePolicy;

import dagger.Module;
import dagger.Provides;

/**
 * The sharing of a screen (its activity).
 */
@Module
public class ShareModule {
    private final Activity mActivity;

    public ShareModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    public SharePolicy provideSharePolicy() {
        return new SharePolicy() {
        };
    }
}
