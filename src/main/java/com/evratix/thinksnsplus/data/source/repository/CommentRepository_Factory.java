/*
 * Builds a CommentRepository for Dagger: each get call takes the current ServiceManager from its
 * provider and runs the constructor, with no members injection step, since the class has no
 * injected fields.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates.
 */
public final class CommentRepository_Factory implements Factory<CommentRepository> {
    private final Provider<ServiceManager> serviceManagerProvider;

    public CommentRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public CommentRepository get() {
        return new CommentRepository(serviceManagerProvider.get());
    }

    public static Factory<CommentRepository> create(Provider<ServiceManager> serviceManagerProvider) {
        return new CommentRepository_Factory(serviceManagerProvider);
    }
}
