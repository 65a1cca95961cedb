/*
 * Dagger module that turns the Retrofit from the graph into one implementation per API interface.
 * Every method takes that Retrofit, so the base URL, HTTP client and converters of all clients
 * come from it. Each method is @Singleton, so the component creates each client once and hands out
 * that same object on every later request.
 */
package com.evratix.thinksnsplus.base;

import com.evratix.thinksnsplus.data.source.remote.ActivitiesClient;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.CommonClient;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.EasemobClient;
import com.evratix.thinksnsplus.data.source.remote.FollowFansClient;
import com.evratix.thinksnsplus.data.source.remote.InfoClient;
import com.evratix.thinksnsplus.data.source.remote.KownledgeClient;
import com.evratix.thinksnsplus.data.source.remote.PasswordClient;
import com.evratix.thinksnsplus.data.source.remote.QAClient;
import com.evratix.thinksnsplus.data.source.remote.ShopClient;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.evratix.thinksnsplus.data.source.remote.WalletClient;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * The Retrofit clients of the app's server.
 */
@Module
public class ServiceModule {

    @Singleton
    @Provides
    public CommonClient provideCommonService(Retrofit retrofit) {
        // Retrofit.create returns a dynamic proxy that turns each annotated interface method into
        // an HTTP call.
        return retrofit.create(CommonClient.class);
    }

    /**
     * A new client is added as one more method in this same shape, and Dagger generates a matching
     * factory class for it.
     */
    @Singleton
    @Provides
    public PasswordClient providePasswordClient(Retrofit retrofit) {
        return retrofit.create(PasswordClient.class);
    }

    @Singleton
    @Provides
    public UserInfoClient provideUserInfoClient(Retrofit retrofit) {
        return retrofit.create(UserInfoClient.class);
    }

    @Singleton
    @Provides
    public FollowFansClient provideFollowFansClient(Retrofit retrofit) {
        return retrofit.create(FollowFansClient.class);
    }

    @Singleton
    @Provides
    public DynamicClient provideDynamicClient(Retrofit retrofit) {
        return retrofit.create(DynamicClient.class);
    }

    @Singleton
    @Provides
    public WalletClient provideWalletClient(Retrofit retrofit) {
        return retrofit.create(WalletClient.class);
    }

    @Singleton
    @Provides
    public EasemobClient provideEasemobClient(Retrofit retrofit) {
        return retrofit.create(EasemobClient.class);
    }

    @Singleton
    @Provides
    public CircleClient provideTopicClient(Retrofit retrofit) {
        return retrofit.create(CircleClient.class);
    }

    @Singleton
    @Provides
    public ShopClient provideShopClient(Retrofit retrofit) {
        return retrofit.create(ShopClient.class);
    }

    @Singleton
    @Provides
    public KownledgeClient provideKownledgeClient(Retrofit retrofit) {
        return retrofit.create(KownledgeClient.class);
    }

    @Singleton
    @Provides
    public InfoClient provideInfoClient(Retrofit retrofit) {
        return retrofit.create(InfoClient.class);
    }

    @Singleton
    @Provides
    public ActivitiesClient provideActivitiesClient(Retrofit retrofit) {
        return retrofit.create(ActivitiesClient.class);
    }

    /**
     * The QA client is also exposed by AppComponent.qaclient(), so code outside the graph can
     * reach it.
     */
    @Singleton
    @Provides
    public QAClient provideQAClient(Retrofit retrofit) {
        return retrofit.create(QAClient.class);
    }
}
