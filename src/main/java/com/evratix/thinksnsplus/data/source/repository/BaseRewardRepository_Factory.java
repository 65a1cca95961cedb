/*
 * Builds a BaseRewardRepository on each get call by taking one value from each of its two
 * providers and passing them to the constructor; there is no field injection step. The providers
 * are read at get time, not when the factory is created.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates.
 */
public final class BaseRewardRepository_Factory implements Factory<BaseRewardRepository> {
    private final Provider<ServiceManager> serviceManagerProvider;
    private final Provider<UserInfoRepository> userInfoRepositoryProvider;

    public BaseRewardRepository_Factory(Provider<ServiceManager> serviceManagerProvider, Provider<UserInfoRepository> userInfoRepositoryProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    }

    @Override
    public BaseRewardRepository get() {
        // The order must match the constructor: ServiceManager first, then UserInfoRepository.
        return new BaseRewardRepository(serviceManagerProvider.get(), userInfoRepositoryProvider.get());
    }

    public static Factory<BaseRewardRepository> create(Provider<ServiceManager> serviceManagerProvider,
                                                       Provider<UserInfoRepository> userInfoRepositoryProvider) {
        return new BaseRewardRepository_Factory(serviceManagerProvider, userInfoRepositoryProvider);
    }
}
