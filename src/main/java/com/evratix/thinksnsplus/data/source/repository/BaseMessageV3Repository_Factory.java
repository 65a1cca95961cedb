/*
 * Creates BaseMessageV3Repository instances for Dagger in two steps: the constructor receives a
 * ServiceManager taken from its provider, then the members injector sets the chat group DAO field
 * on the new object. Each get call builds a new repository, and create wires injector and provider
 * together.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseMessageV3Repository_Factory implements Factory<BaseMessageV3Repository> {
    private final MembersInjector<BaseMessageV3Repository> membersInjector;
    private final Provider<ServiceManager> serviceManagerProvider;

    public BaseMessageV3Repository_Factory(MembersInjector<BaseMessageV3Repository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
        this.membersInjector = membersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public BaseMessageV3Repository get() {
        // The injector sees the instance only after the constructor returns, so the DAO field is
        // still unset while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new BaseMessageV3Repository(serviceManagerProvider.get()));
    }

    public static Factory<BaseMessageV3Repository> create(MembersInjector<BaseMessageV3Repository> membersInjector, Provider<ServiceManager> serviceManagerProvider) {
        return new BaseMessageV3Repository_Factory(membersInjector, serviceManagerProvider);
    }
}
