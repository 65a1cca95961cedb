/*
 * Builds and holds the app's dependency graph, and hands out its shared objects and field
 * injections. The Builder collects four modules; build() checks them and calls the private
 * constructor, which runs initialize() once to assign every provider field. Data flows from the
 * Application and the HTTP module (cache file, cache, interceptor, client, base URL, Gson) into
 * one Retrofit, from that Retrofit into each remote client, and from twelve of those clients into
 * ServiceManager. GreenDao implementations are built from the Application, and repositories from
 * ServiceManager plus those DAOs. The accessor methods read from the providers, and the inject
 * methods pass targets to member injectors, so neither is usable until initialize() has finished.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.google.gson.Gson;
import com.evratix.common.dagger.module.AppModule;
import com.evratix.common.dagger.module.AppModule_ProvideApplicationFactory;
import com.evratix.common.dagger.module.HttpClientModule;
import com.evratix.common.dagger.module.HttpClientModule_ProGsonBuilderFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideBaseUrlFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideCacheFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideCacheFileFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideClientFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideInterceptFactory;
import com.evratix.common.dagger.module.HttpClientModule_ProvideRetrofitFactory;
import com.evratix.common.dagger.module.ImageModule;
import com.evratix.common.dagger.module.ImageModule_ProvideImageLoaderFactory;
import com.evratix.common.utils.imageloader.core.ImageLoader;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.AllAdvertListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RealAdvertListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.RequestFriendGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RequestFriendGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl_Factory;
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
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager_Factory;
import com.evratix.thinksnsplus.data.source.remote.ShopClient;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.evratix.thinksnsplus.data.source.remote.WalletClient;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageV3Repository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageV3Repository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageV3Repository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository;
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_MembersInjector;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.home.find.FindFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment;
import com.evratix.thinksnsplus.modules.kownledge.container.KownledgeContainerViewPagerFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.shop.goods.container.GoodsContainerViewPagerFragment;
import com.evratix.thinksnsplus.modules.shop.goods.container.GoodsContainerViewPagerFragment_MembersInjector;
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment;
import com.evratix.thinksnsplus.modules.shop.goods.detail.GoodsDetailFragment_MembersInjector;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler;
import com.evratix.thinksnsplus.service.backgroundtask.BackgroundTaskHandler_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Implements AppComponent by keeping one provider or member injector per binding. Every field is
 * assigned exactly once, in initialize(), and providers wrapped in DoubleCheck return the same
 * instance for the life of this component.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Root of most of the graph: the cache file and every GreenDao implementation below are created
   * from this provider.
   */
  public Provider<Application> provideApplicationProvider;

  public Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoImplProvider;

  public Provider<RealAdvertListBeanGreenDaoImpl> realAdvertListBeanGreenDaoImplProvider;

  /**
   * Fills SystemRepository's injected members from the all-advert and real-advert DAO providers,
   * after its constructor runs in SystemRepository_Factory.
   */
  public MembersInjector<SystemRepository> systemRepositoryMembersInjector;

  public Provider<File> provideCacheFileProvider;

  public Provider<Cache> provideCacheProvider;

  public Provider<Interceptor> provideInterceptProvider;

  public Provider<OkHttpClient> provideClientProvider;

  public Provider<HttpUrl> provideBaseUrlProvider;

  public Provider<Gson> proGsonBuilderProvider;

  /**
   * The single cached Retrofit that every ServiceModule client provider below is created from.
   */
  public Provider<Retrofit> provideRetrofitProvider;

  public Provider<CommonClient> provideCommonServiceProvider;

  public Provider<PasswordClient> providePasswordClientProvider;

  public Provider<UserInfoClient> provideUserInfoClientProvider;

  public Provider<FollowFansClient> provideFollowFansClientProvider;

  public Provider<DynamicClient> provideDynamicClientProvider;

  public Provider<WalletClient> provideWalletClientProvider;

  public Provider<EasemobClient> provideEasemobClientProvider;

  /**
   * Holds the CircleClient binding even though its name says topic; it is passed to ServiceManager
   * next to the other clients.
   */
  public Provider<CircleClient> provideTopicClientProvider;

  public Provider<ShopClient> provideShopClientProvider;

  public Provider<KownledgeClient> provideKownledgeClientProvider;

  public Provider<InfoClient> provideInfoClientProvider;

  public Provider<ActivitiesClient> provideActivitiesClientProvider;

  /**
   * Cached aggregate of twelve remote clients; the QA client is not among them and is reached only
   * through qaclient().
   */
  public Provider<ServiceManager> serviceManagerProvider;

  public Provider<SystemRepository> systemRepositoryProvider;

  public Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  public Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;

  public Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImplProvider;

  public Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImplProvider;

  public Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  public Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoImplProvider;

  public Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoImplProvider;

  public Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplProvider;

  public Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplProvider;

  public Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoImplProvider;

  public Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImplProvider;

  public Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoImplProvider;

  public Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImplProvider;

  public Provider<RequestFriendGreenDaoImpl> requestFriendGreenDaoImplProvider;

  /**
   * Supplies the Application and fourteen DAO providers to AuthRepository after construction; its
   * provider depends on this being assigned first.
   */
  public MembersInjector<AuthRepository> authRepositoryMembersInjector;

  public Provider<AuthRepository> authRepositoryProvider;

  public MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  public Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Used only by inject(AppApplication) to set the system and user-info repositories on the
   * application object.
   */
  public MembersInjector<AppApplication> appApplicationMembersInjector;

  public Provider<BackgroundRequestTaskBeanGreenDaoImpl> backgroundRequestTaskBeanGreenDaoImplProvider;

  public Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public Provider<UpLoadRepository> upLoadRepositoryProvider;

  public Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2GreenDaoImplProvider;

  public Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoImplProvider;

  public MembersInjector<BaseMessageV3Repository> baseMessageV3RepositoryMembersInjector;

  public Provider<BaseMessageV3Repository> baseMessageV3RepositoryProvider;

  /**
   * Gives BackgroundTaskHandler seven providers, so everything it lists must already be assigned
   * when it is created.
   */
  public MembersInjector<BackgroundTaskHandler> backgroundTaskHandlerMembersInjector;

  public MembersInjector<GoodsDetailFragment> goodsDetailFragmentMembersInjector;

  public Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  public MembersInjector<FindFragment> findFragmentMembersInjector;

  public Provider<ShopRepository> shopRepositoryProvider;

  public MembersInjector<GoodsContainerViewPagerFragment> goodsContainerViewPagerFragmentMembersInjector;

  public Provider<KownledgeRepository> kownledgeRepositoryProvider;

  public MembersInjector<KownledgeContainerViewPagerFragment> kownledgeContainerViewPagerFragmentMembersInjector;

  public Provider<ImageLoader> provideImageLoaderProvider;

  public Provider<QAClient> provideQAClientProvider;

  /**
   * The only way to get a Builder, since the Builder constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the Application from AppModule; DoubleCheck makes repeated calls return the same
   * object.
   */
  @Override
  public Application Application() {
    return provideApplicationProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    // Cached, so every caller shares one ImageLoader built from the ImageModule given to the
    // builder.
    return provideImageLoaderProvider.get();
  }

  @Override
  public QAClient qaclient() {
    // The QA client shares the Retrofit used by the other clients but is exposed only here, not
    // through ServiceManager.
    return provideQAClientProvider.get();
  }

  @Override
  public ServiceManager serviceManager() {
    // Returns the one cached ServiceManager; the first call builds it, along with Retrofit, the
    // OkHttp client and all twelve clients it holds.
    return serviceManagerProvider.get();
  }

  /**
   * Private so that only Builder.build() creates the component, and only after its module null
   * checks have passed.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Order is required: each factory receives a field's value at the moment create() runs, so a
   * provider used before its assignment line would be passed as null. Providers without
   * DoubleCheck add no caching here, and each get() goes straight to the factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wrapped in DoubleCheck so every consumer sees the same Application instance.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    // The no-op injector means these DAOs get nothing beyond their constructor argument, the
    // Application provider; the same pattern repeats for every GreenDao implementation below.
    this.allAdvertListBeanGreenDaoImplProvider =
        AllAdvertListBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    this.realAdvertListBeanGreenDaoImplProvider =
        RealAdvertListBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    // Must follow both advert DAO providers, because their current values are captured here.
    this.systemRepositoryMembersInjector =
        SystemRepository_MembersInjector.create(
            allAdvertListBeanGreenDaoImplProvider, realAdvertListBeanGreenDaoImplProvider);

    // Start of the HTTP chain: cache file from the Application, then cache from the file, then
    // client from cache and interceptor; reordering these lines would pass null providers.
    this.provideCacheFileProvider =
        DoubleCheck.provider(HttpClientModule_ProvideCacheFileFactory.create(
            builder.httpClientModule, provideApplicationProvider));

    this.provideCacheProvider =
        DoubleCheck.provider(HttpClientModule_ProvideCacheFactory.create(
            builder.httpClientModule, provideCacheFileProvider));

    this.provideInterceptProvider =
        DoubleCheck.provider(HttpClientModule_ProvideInterceptFactory.create(
            builder.httpClientModule));

    // The OkHttpClient depends on the cached Cache and Interceptor, so one cache directory backs
    // every request made through this client.
    this.provideClientProvider =
        DoubleCheck.provider(
            HttpClientModule_ProvideClientFactory.create(
                builder.httpClientModule, provideCacheProvider, provideInterceptProvider));

    this.provideBaseUrlProvider =
        DoubleCheck.provider(
            HttpClientModule_ProvideBaseUrlFactory.create(
                builder.httpClientModule));

    this.proGsonBuilderProvider =
        DoubleCheck.provider(
            HttpClientModule_ProGsonBuilderFactory.create(
                builder.httpClientModule));

    // Combines the shared client, base URL and Gson into one cached Retrofit; all the client
    // providers below depend on it.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            HttpClientModule_ProvideRetrofitFactory.create(
                builder.httpClientModule, provideClientProvider, provideBaseUrlProvider, proGsonBuilderProvider));

    // builder.serviceModule is never null here, because build() creates a default ServiceModule
    // when none was set.
    this.provideCommonServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCommonServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.providePasswordClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePasswordClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideUserInfoClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideUserInfoClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideFollowFansClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideFollowFansClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideDynamicClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideDynamicClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideWalletClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideWalletClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideEasemobClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideEasemobClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    // The factory and field are named for topics, but the bound type is CircleClient.
    this.provideTopicClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideTopicClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideShopClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideShopClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideKownledgeClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideKownledgeClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideInfoClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideInfoClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideActivitiesClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideActivitiesClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    // Must come after all twelve client providers it captures; DoubleCheck gives one
    // ServiceManager, which every repository below receives.
    this.serviceManagerProvider =
        DoubleCheck.provider(
            ServiceManager_Factory.create(
                provideCommonServiceProvider,
                providePasswordClientProvider,
                provideUserInfoClientProvider,
                provideFollowFansClientProvider,
                provideDynamicClientProvider,
                provideWalletClientProvider,
                provideEasemobClientProvider,
                provideTopicClientProvider,
                provideShopClientProvider,
                provideKownledgeClientProvider,
                provideInfoClientProvider,
                provideActivitiesClientProvider));

    // SystemRepository is not cached, so each get() returns whatever SystemRepository_Factory
    // produces, with members filled by the advert-DAO injector.
    this.systemRepositoryProvider =
        SystemRepository_Factory.create(
            systemRepositoryMembersInjector, serviceManagerProvider, provideApplicationProvider);

    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    this.dynamicDetailBeanGreenDaoImplProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    this.topDynamicBeanGreenDaoImplProvider =
        TopDynamicBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    this.dynamicToolBeanGreenDaoImplProvider =
        DynamicToolBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    this.hotExcluedIdGreenDaoImplProvider =
        HotExcluedIdGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    this.feedTypeGreenDaoImplProvider =
        FeedTypeGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    this.digedBeanGreenDaoImplProvider =
        DigedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    this.commentedBeanGreenDaoImplProvider =
        CommentedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    this.systemConversationBeanGreenDaoImplProvider =
        SystemConversationBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    this.rechargeSuccessBeanGreenDaoImplProvider =
        RechargeSuccessBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    this.circleListBeanGreenDaoImplProvider =
        CircleListBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    this.userTagBeanGreenDaoImplProvider =
        UserTagBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    this.requestFriendGreenDaoImplProvider =
        RequestFriendGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    // Captures the Application plus fourteen DAO providers; every one of them is assigned above,
    // so none is passed as null.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            provideApplicationProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicDetailBeanGreenDaoImplProvider,
            topDynamicBeanGreenDaoImplProvider,
            dynamicToolBeanGreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider,
            hotExcluedIdGreenDaoImplProvider,
            feedTypeGreenDaoImplProvider,
            digedBeanGreenDaoImplProvider,
            commentedBeanGreenDaoImplProvider,
            systemConversationBeanGreenDaoImplProvider,
            rechargeSuccessBeanGreenDaoImplProvider,
            circleListBeanGreenDaoImplProvider,
            userTagBeanGreenDaoImplProvider,
            requestFriendGreenDaoImplProvider);

    // AuthRepository is built from ServiceManager and then has its members filled by the injector
    // above.
    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector, serviceManagerProvider);

    // UserInfoRepository's injected member comes from authRepositoryProvider, which ties it to the
    // AuthRepository chain.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(authRepositoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    // Wires the application object to the system and user-info repository providers; both must
    // already exist at this point.
    this.appApplicationMembersInjector =
        AppApplication_MembersInjector.create(
            systemRepositoryProvider, userInfoRepositoryProvider);

    this.backgroundRequestTaskBeanGreenDaoImplProvider =
        BackgroundRequestTaskBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    // These repositories take only ServiceManager and have no member injector.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.upLoadRepositoryProvider =
        UpLoadRepository_Factory.create(serviceManagerProvider);

    this.sendDynamicDataBeanV2GreenDaoImplProvider =
        SendDynamicDataBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    this.chatGroupBeanGreenDaoImplProvider =
        ChatGroupBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), provideApplicationProvider);

    // Message repository members come only from the chat-group DAO provider assigned just above.
    this.baseMessageV3RepositoryMembersInjector =
        BaseMessageV3Repository_MembersInjector.create(chatGroupBeanGreenDaoImplProvider);

    this.baseMessageV3RepositoryProvider =
        BaseMessageV3Repository_Factory.create(baseMessageV3RepositoryMembersInjector, serviceManagerProvider);

    // Each of the seven providers passed here, including the background-task and send-dynamic
    // DAOs, is assigned earlier in this method.
    this.backgroundTaskHandlerMembersInjector =
        BackgroundTaskHandler_MembersInjector.create(
            provideApplicationProvider,
            backgroundRequestTaskBeanGreenDaoImplProvider,
            systemRepositoryProvider,
            baseDynamicRepositoryProvider,
            upLoadRepositoryProvider,
            sendDynamicDataBeanV2GreenDaoImplProvider,
            baseMessageV3RepositoryProvider);

    // Reuses the all-advert DAO provider from the top of the method rather than creating a second
    // one.
    this.goodsDetailFragmentMembersInjector =
        GoodsDetailFragment_MembersInjector.create(allAdvertListBeanGreenDaoImplProvider);

    // A no-op injector is passed, so BaseCircleRepository gets only ServiceManager.
    this.baseCircleRepositoryProvider =
        BaseCircleRepository_Factory.create(
            MembersInjectors.noOp(), serviceManagerProvider);

    // FindFragment receives the circle repository provider when inject(FindFragment) runs.
    this.findFragmentMembersInjector =
        FindFragment_MembersInjector.create(baseCircleRepositoryProvider);

    this.shopRepositoryProvider =
        ShopRepository_Factory.create(serviceManagerProvider);

    // The goods container fragment gets ShopRepository, which itself depends only on
    // ServiceManager.
    this.goodsContainerViewPagerFragmentMembersInjector =
        GoodsContainerViewPagerFragment_MembersInjector.create(shopRepositoryProvider);

    this.kownledgeRepositoryProvider =
        KownledgeRepository_Factory.create(serviceManagerProvider);

    // The knowledge container fragment gets KownledgeRepository, built the same way from
    // ServiceManager.
    this.kownledgeContainerViewPagerFragmentMembersInjector =
        KownledgeContainerViewPagerFragment_MembersInjector.create(kownledgeRepositoryProvider);

    // Depends only on the image module, so its place near the end carries no ordering need.
    this.provideImageLoaderProvider =
        DoubleCheck.provider(ImageModule_ProvideImageLoaderFactory.create(
            builder.imageModule));

    // Shares the cached Retrofit with the other clients; assigned last because nothing in this
    // method depends on it.
    this.provideQAClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideQAClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));
  }

  /**
   * Fills the handler's injected fields from the seven providers captured in initialize(); values
   * are fetched from those providers at call time.
   */
  @Override
  public void inject(BackgroundTaskHandler handler) {
    backgroundTaskHandlerMembersInjector.injectMembers(handler);
  }

  @Override
  public void inject(GoodsDetailFragment fragment) {
    // Sets the fragment's all-advert DAO; the fragment is created elsewhere and only has its
    // fields filled here.
    goodsDetailFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FindFragment fragment) {
    // Supplies BaseCircleRepository; that provider is not cached, so the repository comes from its
    // factory at the time of the call.
    findFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GoodsContainerViewPagerFragment fragment) {
    // Supplies ShopRepository from its provider.
    goodsContainerViewPagerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(KownledgeContainerViewPagerFragment fragment) {
    // Supplies KownledgeRepository from its provider.
    kownledgeContainerViewPagerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AppApplication application) {
    // Sets the system and user-info repositories on the application; until this is called, those
    // fields hold whatever the application assigned itself.
    appApplicationMembersInjector.injectMembers(application);
  }

  /**
   * Collects the modules the graph reads from; initialize() reads them from this builder only
   * once.
   */
  public static final class Builder {
    public AppModule appModule;

    public HttpClientModule httpClientModule;

    public ServiceModule serviceModule;

    public ImageModule imageModule;

    private Builder() {
    }

    /**
     * AppModule, HttpClientModule and ImageModule are required, and ServiceModule defaults to a
     * new instance. For example,
     * builder().setAppModule(a).setHttpClientModule(h).setImageModule(i).build() succeeds with a
     * default ServiceModule, while leaving out setImageModule throws IllegalStateException naming
     * ImageModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpClientModule == null) {
        throw new IllegalStateException(
            HttpClientModule.class.getCanonicalName() + " must be set");
      }
      // The only module with a default, which is why ServiceModule factories in initialize() never
      // see null.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (imageModule == null) {
        throw new IllegalStateException(ImageModule.class.getCanonicalName() + " must be set");
      }
      // Each build() call creates a separate component with its own DoubleCheck caches, so objects
      // are not shared between two built components.
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws at once on null, so a null module is rejected here rather than in
     * build(). Returns this for chaining, and calling it again replaces the earlier module.
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same null rule as the other setters; the HTTP module feeds the cache, client, base URL, Gson
     * and Retrofit providers.
     */
    public Builder setHttpClientModule(HttpClientModule httpClientModule) {
      this.httpClientModule = Preconditions.checkNotNull(httpClientModule);
      return this;
    }

    /**
     * Optional: when this is never called, build() supplies a default ServiceModule.
     */
    public Builder setServiceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Required: build() throws IllegalStateException if this was never called.
     */
    public Builder setImageModule(ImageModule imageModule) {
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }
  }
}
