/*
 * Sets the chat group DAO field of a BaseSearchChatRepository that has already been built, taking
 * the value from its provider on each call; BaseSearchChatRepository_Factory calls it right after
 * the constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseSearchChatRepository_MembersInjector implements MembersInjector<BaseSearchChatRepository> {
    private final Provider<ChatGroupBeanGreenDaoImpl> mChatGroupBeanGreenDaoProvider;

    public BaseSearchChatRepository_MembersInjector(Provider<ChatGroupBeanGreenDaoImpl> mChatGroupBeanGreenDaoProvider) {
        this.mChatGroupBeanGreenDaoProvider = mChatGroupBeanGreenDaoProvider;
    }

    public static MembersInjector<BaseSearchChatRepository> create(Provider<ChatGroupBeanGreenDaoImpl> mChatGroupBeanGreenDaoProvider) {
        return new BaseSearchChatRepository_MembersInjector(mChatGroupBeanGreenDaoProvider);
    }

    @Override
    public void injectMembers(BaseSearchChatRepository instance) {
        // A null instance is rejected with a message instead of failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked anew on each call, so whether instances share one DAO depends on
        // how the provider is scoped.
        instance.mChatGroupBeanGreenDao = mChatGroupBeanGreenDaoProvider.get();
    }
}
