/*
 * Fills the fifteen injected fields of an existing AuthRepository: the Application and fourteen
 * table DAOs. Each field has its own provider, held from construction; injectMembers asks every
 * provider for one instance and assigns it straight into the field. That works because the fields
 * are package-private and this class shares their package. AuthRepository_Factory calls it right
 * after the constructor, so the repository's preferences and table methods can assume the fields
 * are set. The providers are asked again on every injection, so whether two repositories share
 * DAOs is decided by those providers, not here.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RequestFriendGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects by field assignment rather than by constructor, so an AuthRepository built any other way
 * keeps null fields until injectMembers is called on it.
 */
public final class AuthRepository_MembersInjector implements MembersInjector<AuthRepository> {
    /**
     * Provides the Application whose preferences file the repository reads and writes. Without it,
     * every repository method that reaches the preferences throws NullPointerException.
     */
    private final Provider<Application> applicationProvider;
    /**
     * The following fourteen providers match, one to one, the tables that clearAuthBean empties on
     * sign-out.
     */
    private final Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider;
    private final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider;
    private final Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoProvider;
    private final Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoProvider;
    private final Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider;
    private final Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoProvider;
    private final Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider;
    private final Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoProvider;
    private final Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoProvider;
    private final Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoProvider;
    private final Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoProvider;
    private final Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoProvider;
    private final Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoProvider;
    private final Provider<RequestFriendGreenDaoImpl> requestFriendGreenDaoProvider;

    /**
     * Keeps every provider as given, without calling any of them and without null checks. A
     * missing provider only shows up as a NullPointerException during injectMembers.
     */
    public AuthRepository_MembersInjector(Provider<Application> applicationProvider, Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider, Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider, Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoProvider, Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoProvider, Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider, Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoProvider, Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider, Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoProvider, Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoProvider, Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoProvider, Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoProvider, Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoProvider, Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoProvider, Provider<RequestFriendGreenDaoImpl> requestFriendGreenDaoProvider) {
        this.applicationProvider = applicationProvider;
        this.userInfoBeanGreenDaoProvider = userInfoBeanGreenDaoProvider;
        this.dynamicDetailBeanGreenDaoProvider = dynamicDetailBeanGreenDaoProvider;
        this.topDynamicBeanGreenDaoProvider = topDynamicBeanGreenDaoProvider;
        this.dynamicToolBeanGreenDaoProvider = dynamicToolBeanGreenDaoProvider;
        this.dynamicCommentBeanGreenDaoProvider = dynamicCommentBeanGreenDaoProvider;
        this.hotExcluedIdGreenDaoProvider = hotExcluedIdGreenDaoProvider;
        this.feedTypeGreenDaoProvider = feedTypeGreenDaoProvider;
        this.digedBeanGreenDaoProvider = digedBeanGreenDaoProvider;
        this.commentedBeanGreenDaoProvider = commentedBeanGreenDaoProvider;
        this.systemConversationBeanGreenDaoProvider = systemConversationBeanGreenDaoProvider;
        this.rechargeSuccessBeanGreenDaoProvider = rechargeSuccessBeanGreenDaoProvider;
        this.circleListBeanGreenDaoProvider = circleListBeanGreenDaoProvider;
        this.userTagBeanGreenDaoProvider = userTagBeanGreenDaoProvider;
        this.requestFriendGreenDaoProvider = requestFriendGreenDaoProvider;
    }

    /**
     * Static entry point returning the injector under the MembersInjector interface. Its fifteen
     * parameters go to the constructor in the same order.
     */
    public static MembersInjector<AuthRepository> create(Provider<Application> applicationProvider, Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider, Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider, Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoProvider, Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoProvider, Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider, Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoProvider, Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider, Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoProvider, Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoProvider, Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoProvider, Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoProvider, Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoProvider, Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoProvider, Provider<RequestFriendGreenDaoImpl> requestFriendGreenDaoProvider) {
        return new AuthRepository_MembersInjector(applicationProvider, userInfoBeanGreenDaoProvider, dynamicDetailBeanGreenDaoProvider, topDynamicBeanGreenDaoProvider, dynamicToolBeanGreenDaoProvider, dynamicCommentBeanGreenDaoProvider, hotExcluedIdGreenDaoProvider, feedTypeGreenDaoProvider, digedBeanGreenDaoProvider, commentedBeanGreenDaoProvider, systemConversationBeanGreenDaoProvider, rechargeSuccessBeanGreenDaoProvider, circleListBeanGreenDaoProvider, userTagBeanGreenDaoProvider, requestFriendGreenDaoProvider);
    }

    /**
     * Assigns the fields in declaration order, calling each provider exactly once per injection.
     * Injecting the same instance twice replaces all fifteen references.
     */
    @Override
    public void injectMembers(AuthRepository instance) {
        // A null target is refused up front with NullPointerException and a fixed message, before
        // any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The Application is set first. Preferences access in AuthRepository goes through it, so
        // it must be present before readAuthBean is reached through getAuthBean or isLogin.
        instance.mApplication = applicationProvider.get();
        // The UserInfoBean table DAO is also returned by getUserInfoBeanGreenDao, and it is the
        // first table cleared on sign-out.
        instance.userInfoBeanGreenDao = userInfoBeanGreenDaoProvider.get();
        // Also returned by getDynamicDetailBeanGreenDao, so callers of that getter see whatever
        // this provider handed out.
        instance.dynamicDetailBeanGreenDao = dynamicDetailBeanGreenDaoProvider.get();
        instance.topDynamicBeanGreenDao = topDynamicBeanGreenDaoProvider.get();
        instance.dynamicToolBeanGreenDao = dynamicToolBeanGreenDaoProvider.get();
        // Also returned by getDynamicCommentBeanGreenDao; like the other DAOs set here, it stays
        // the same object until injection runs again.
        instance.dynamicCommentBeanGreenDao = dynamicCommentBeanGreenDaoProvider.get();
        instance.hotExcluedIdGreenDao = hotExcluedIdGreenDaoProvider.get();
        instance.feedTypeGreenDao = feedTypeGreenDaoProvider.get();
        instance.digedBeanGreenDao = digedBeanGreenDaoProvider.get();
        instance.commentedBeanGreenDao = commentedBeanGreenDaoProvider.get();
        instance.systemConversationBeanGreenDao = systemConversationBeanGreenDaoProvider.get();
        instance.rechargeSuccessBeanGreenDao = rechargeSuccessBeanGreenDaoProvider.get();
        instance.circleListBeanGreenDao = circleListBeanGreenDaoProvider.get();
        instance.userTagBeanGreenDao = userTagBeanGreenDaoProvider.get();
        // This is the last assignment. If any provider above throws, the fields after it keep
        // their previous values, which are null on a freshly built repository.
        instance.requestFriendGreenDao = requestFriendGreenDaoProvider.get();
    }
}
