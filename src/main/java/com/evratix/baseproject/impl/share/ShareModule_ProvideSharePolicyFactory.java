/*
 * A Dagger factory that asks a ShareModule for a SharePolicy on each get call, and fails with the
 * given message if the module returns null.
 */
package com.evratix.baseproject.impl.share;

import com.evratix.baseproject.share.SharePolicy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Written in the form Dagger generates.
 */
public final class ShareModule_ProvideSharePolicyFactory implements Factory<SharePolicy> {
    private final ShareModule module;

    public ShareModule_ProvideSharePolicyFactory(ShareModule module) {
        this.module = module;
    }

    @Override
    public SharePolicy get() {
        return Preconditions.checkNotNull(module.provideSharePolicy(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call wraps the module in a new factory.
     */
    public static Factory<SharePolicy> create(ShareModule module) {
        return new ShareModule_ProvideSharePolicyFactory(module);
    }
}
