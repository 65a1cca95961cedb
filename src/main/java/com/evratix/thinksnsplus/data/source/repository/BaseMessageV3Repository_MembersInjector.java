/*
 * Sets the chat group DAO field of a BaseMessageV3Repository that has already been built, taking
 * the value from its provider each time; BaseMessageV3Repository_Factory calls it right after the
 * constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.local.ChatGroupBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseMessageV3Repository_MembersInjector implements MembersInjector<BaseMessageV3Repository> {
    private final Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoProvider;

    public BaseMessageV3Repository_MembersInjector(Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoProvider) {
        this.chatGroupBeanGreenDaoProvider = chatGroupBeanGreenDaoProvider;
    }

    public static MembersInjector<BaseMessageV3Repository> create(Provider<ChatGroupBeanGreenDaoImpl> chatGroupBeanGreenDaoProvider) {
        return new BaseMessageV3Repository_MembersInjector(chatGroupBeanGreenDaoProvider);
    }

    @Override
    public void injectMembers(BaseMessageV3Repository instance) {
        // A null instance is rejected with a message instead of failing on the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked anew on each call, so whether instances share one DAO depends on
        // how the provider is scoped.
        instance.chatGroupBeanGreenDao = chatGroupBeanGreenDaoProvider.get();
    }
}
