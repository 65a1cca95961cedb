/*
 * Fills BackgroundTaskHandler's seven @Inject fields from providers given at construction. create
 * is a static factory taking the same arguments. injectMembers calls each provider's get once per
 * call, in field order, so whether an object is shared or new depends on the provider's scope. A
 * null instance raises NullPointerException before any provider is asked. The fields are
 * package-private, so this class must share the handler's package to write them.
 */
package com.evratix.thinksnsplus.service.backgroundtask;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageV3Repository;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundTaskHandler_MembersInjector implements MembersInjector<BackgroundTaskHandler> {
    /**
     * One provider per injected field, in the order the handler declares them.
     */
    private final Provider<Application> mContextProvider;
    private final Provider<BackgroundRequestTaskBeanGreenDaoImpl> mBackgroundRequestTaskBeanGreenDaoProvider;
    private final Provider<SystemRepository> mSystemRepositoryProvider;
    private final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;
    private final Provider<UpLoadRepository> mUpLoadRepositoryProvider;
    private final Provider<SendDynamicDataBeanV2GreenDaoImpl> mSendDynamicDataBeanV2GreenDaoProvider;
    private final Provider<BaseMessageV3Repository> mBaseMessageV3RepositoryProvider;

    /**
     * Keeps the providers without calling them; nothing is built until injectMembers.
     */
    public BackgroundTaskHandler_MembersInjector(Provider<Application> mContextProvider,
            Provider<BackgroundRequestTaskBeanGreenDaoImpl> mBackgroundRequestTaskBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
            Provider<UpLoadRepository> mUpLoadRepositoryProvider,
            Provider<SendDynamicDataBeanV2GreenDaoImpl> mSendDynamicDataBeanV2GreenDaoProvider,
            Provider<BaseMessageV3Repository> mBaseMessageV3RepositoryProvider) {
        // Assignments only, so a null provider fails later, inside injectMembers.
        this.mContextProvider = mContextProvider;
        this.mBackgroundRequestTaskBeanGreenDaoProvider = mBackgroundRequestTaskBeanGreenDaoProvider;
        this.mSystemRepositoryProvider = mSystemRepositoryProvider;
        this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
        this.mUpLoadRepositoryProvider = mUpLoadRepositoryProvider;
        this.mSendDynamicDataBeanV2GreenDaoProvider = mSendDynamicDataBeanV2GreenDaoProvider;
        this.mBaseMessageV3RepositoryProvider = mBaseMessageV3RepositoryProvider;
    }

    /**
     * Same as the constructor, returned as the MembersInjector interface.
     */
    public static MembersInjector<BackgroundTaskHandler> create(Provider<Application> mContextProvider,
            Provider<BackgroundRequestTaskBeanGreenDaoImpl> mBackgroundRequestTaskBeanGreenDaoProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
            Provider<UpLoadRepository> mUpLoadRepositoryProvider,
            Provider<SendDynamicDataBeanV2GreenDaoImpl> mSendDynamicDataBeanV2GreenDaoProvider,
            Provider<BaseMessageV3Repository> mBaseMessageV3RepositoryProvider) {
        return new BackgroundTaskHandler_MembersInjector(mContextProvider, mBackgroundRequestTaskBeanGreenDaoProvider,
                mSystemRepositoryProvider, mBaseDynamicRepositoryProvider, mUpLoadRepositoryProvider,
                mSendDynamicDataBeanV2GreenDaoProvider, mBaseMessageV3RepositoryProvider);
    }

    @Override
    public void injectMembers(BackgroundTaskHandler instance) {
        // Checked first, so a null target fails with a clear message instead of at the first field
        // write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get may build a new object or return a scoped one; mContext is the Application the
        // handler saves preferences with.
        instance.mContext = mContextProvider.get();
        // This DAO keeps the handler's tasks stored until they succeed.
        instance.mBackgroundRequestTaskBeanGreenDao = mBackgroundRequestTaskBeanGreenDaoProvider.get();
        instance.mSystemRepository = mSystemRepositoryProvider.get();
        instance.mBaseDynamicRepository = mBaseDynamicRepositoryProvider.get();
        instance.mUpLoadRepository = mUpLoadRepositoryProvider.get();
        instance.mSendDynamicDataBeanV2GreenDao = mSendDynamicDataBeanV2GreenDaoProvider.get();
        instance.mBaseMessageV3Repository = mBaseMessageV3RepositoryProvider.get();
    }
}
