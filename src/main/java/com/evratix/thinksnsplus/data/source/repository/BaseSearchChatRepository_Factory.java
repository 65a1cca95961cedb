/*
 * Creates BaseSearchChatRepository instances for Dagger in two steps: the constructor receives a
 * ServiceManager taken from its provider, then the members injector sets the chat group DAO field
 * on the new object. Each get call builds a new repository, and create wires the injector and the
 * provider together.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseSearchChatRepository_Factory implements Factory<BaseSearchChatRepository> {
    private final MembersInjector<BaseSearchChatRepository> membersInjector;
    private final Provider<ServiceManager> serviceManagerProvider;

    public BaseSearchChatRepository_Factory(MembersInjector<BaseSearchChatRepository> membersInjector,
                                            Provider<ServiceManager> serviceManagerProvider) {
        this.membersInjector = membersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public BaseSearchChatRepository get() {
        // The injector sees the instance only after the constructor returns, so the DAO field is
        // still unset while the constructor runs.
        return MembersInjectors.injectMembers(membersInjector, new BaseSearchChatRepository(serviceManagerProvider.get()));
    }

    public static Factory<BaseSearchChatRepository> create(MembersInjector<BaseSearchChatRepository> membersInjector,
                                                          Provider<ServiceManager> serviceManagerProvider) {
        return new BaseSearchChatRepository_Factory(membersInjector, serviceManagerProvider);
    }
}
