/*
 * Builds ServiceManager objects from twelve providers, one per client type. Each call to get asks
 * every provider for its instance in constructor order and wraps them in a brand new
 * ServiceManager. The factory keeps no instance of its own, so any sharing of one manager has to
 * come from whatever holds the factory. The static create method is the way to obtain one typed
 * only as Factory.
 */
package com.evratix.thinksnsplus.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceManager_Factory implements Factory<ServiceManager> {
    /**
     * One provider per constructor parameter of ServiceManager. Each is held, not called, until
     * get runs, so building the factory requests no client yet.
     */
    private final Provider<CommonClient> commonClientProvider;
    private final Provider<PasswordClient> passwordClientProvider;
    private final Provider<UserInfoClient> userInfoClientProvider;
    private final Provider<FollowFansClient> followFansClientProvider;
    private final Provider<DynamicClient> dynamicClientProvider;
    private final Provider<WalletClient> walletClientProvider;
    private final Provider<EasemobClient> easemobClientProvider;
    private final Provider<CircleClient> circleClientProvider;
    private final Provider<ShopClient> shopClientProvider;
    private final Provider<KownledgeClient> kownledgeClientProvider;
    private final Provider<InfoClient> infoClientProvider;
    private final Provider<ActivitiesClient> activitiesClientProvider;

    /**
     * Stores the providers as given, with no null checks; a null provider fails only when get
     * calls it.
     */
    public ServiceManager_Factory(Provider<CommonClient> commonClientProvider,
            Provider<PasswordClient> passwordClientProvider,
            Provider<UserInfoClient> userInfoClientProvider,
            Provider<FollowFansClient> followFansClientProvider,
            Provider<DynamicClient> dynamicClientProvider,
            Provider<WalletClient> walletClientProvider,
            Provider<EasemobClient> easemobClientProvider,
            Provider<CircleClient> circleClientProvider,
            Provider<ShopClient> shopClientProvider,
            Provider<KownledgeClient> kownledgeClientProvider,
            Provider<InfoClient> infoClientProvider,
            Provider<ActivitiesClient> activitiesClientProvider) {
        this.commonClientProvider = commonClientProvider;
        this.passwordClientProvider = passwordClientProvider;
        this.userInfoClientProvider = userInfoClientProvider;
        this.followFansClientProvider = followFansClientProvider;
        this.dynamicClientProvider = dynamicClientProvider;
        this.walletClientProvider = walletClientProvider;
        this.easemobClientProvider = easemobClientProvider;
        this.circleClientProvider = circleClientProvider;
        this.shopClientProvider = shopClientProvider;
        this.kownledgeClientProvider = kownledgeClientProvider;
        this.infoClientProvider = infoClientProvider;
        this.activitiesClientProvider = activitiesClientProvider;
    }

    /**
     * Calls get on all twelve providers every time, in the same order as ServiceManager's
     * parameters. Whether two calls yield the same client objects depends only on those providers.
     * A provider that throws aborts the build, and no ServiceManager is returned. Two calls to
     * this method always give two distinct ServiceManager objects.
     */
    @Override
    public ServiceManager get() {
        return new ServiceManager(commonClientProvider.get(),
                passwordClientProvider.get(),
                userInfoClientProvider.get(),
                followFansClientProvider.get(),
                dynamicClientProvider.get(),
                walletClientProvider.get(),
                easemobClientProvider.get(),
                circleClientProvider.get(),
                shopClientProvider.get(),
                kownledgeClientProvider.get(),
                infoClientProvider.get(),
                activitiesClientProvider.get());
    }

    /**
     * Returns the new factory under its Factory interface, so callers depend only on get. The
     * parameters are passed through in unchanged order.
     */
    public static Factory<ServiceManager> create(Provider<CommonClient> commonClientProvider,
            Provider<PasswordClient> passwordClientProvider,
            Provider<UserInfoClient> userInfoClientProvider,
            Provider<FollowFansClient> followFansClientProvider,
            Provider<DynamicClient> dynamicClientProvider,
            Provider<WalletClient> walletClientProvider,
            Provider<EasemobClient> easemobClientProvider,
            Provider<CircleClient> circleClientProvider,
            Provider<ShopClient> shopClientProvider,
            Provider<KownledgeClient> kownledgeClientProvider,
            Provider<InfoClient> infoClientProvider,
            Provider<ActivitiesClient> activitiesClientProvider) {
        return new ServiceManager_Factory(commonClientProvider, passwordClientProvider, userInfoClientProvider, followFansClientProvider, dynamicClientProvider, walletClientProvider, easemobClientProvider, circleClientProvider, shopClientProvider, kownledgeClientProvider, infoClientProvider, activitiesClientProvider);
    }
}
