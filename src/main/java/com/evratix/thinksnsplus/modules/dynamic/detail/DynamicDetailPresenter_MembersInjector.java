/*
 * Fills a newly built presenter's injected fields. It sets the base presenter's application first,
 * then runs the base injection step, then the feed repository held by AppBasePresenter, then the
 * eight fields declared by DynamicDetailPresenter itself. Each provider is read once per
 * injection, so the presenter gets whatever instance that provider's scope yields at that moment.
 * Base classes come before the subclass, so nothing the subclass fields rely on from above is left
 * unset.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.app.Application;

import com.evratix.baseproject.share.SharePolicy;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FollowFansBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;
import com.evratix.thinksnsplus.data.source.repository.CommentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Written in the form Dagger generates: the presenter's application, feed repository and own fields.
 */
public final class DynamicDetailPresenter_MembersInjector implements MembersInjector<DynamicDetailPresenter> {
    /**
     * Feeds the base presenter's application field.
     */
    private final Provider<Application> applicationProvider;
    /**
     * Feeds AppBasePresenter's feed repository through that class's own injector.
     */
    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
    /**
     * This provider and the ones below feed the presenter's package-private fields directly.
     */
    private final Provider<BaseCircleRepository> baseCircleRepositoryProvider;
    private final Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoProvider;
    private final Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoProvider;
    private final Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider;
    private final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider;
    private final Provider<BaseRewardRepository> baseRewardRepositoryProvider;
    private final Provider<SharePolicy> sharePolicyProvider;
    private final Provider<CommentRepository> commentRepositoryProvider;

    /**
     * Only stores the ten providers; nothing is read from them until injectMembers runs.
     */
    public DynamicDetailPresenter_MembersInjector(Provider<Application> applicationProvider,
                                                  Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
                                                  Provider<BaseCircleRepository> baseCircleRepositoryProvider,
                                                  Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoProvider,
                                                  Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoProvider,
                                                  Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider,
                                                  Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider,
                                                  Provider<BaseRewardRepository> baseRewardRepositoryProvider,
                                                  Provider<SharePolicy> sharePolicyProvider,
                                                  Provider<CommentRepository> commentRepositoryProvider) {
        this.applicationProvider = applicationProvider;
        this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
        this.baseCircleRepositoryProvider = baseCircleRepositoryProvider;
        this.dynamicToolBeanGreenDaoProvider = dynamicToolBeanGreenDaoProvider;
        this.followFansBeanGreenDaoProvider = followFansBeanGreenDaoProvider;
        this.dynamicCommentBeanGreenDaoProvider = dynamicCommentBeanGreenDaoProvider;
        this.dynamicDetailBeanGreenDaoProvider = dynamicDetailBeanGreenDaoProvider;
        this.baseRewardRepositoryProvider = baseRewardRepositoryProvider;
        this.sharePolicyProvider = sharePolicyProvider;
        this.commentRepositoryProvider = commentRepositoryProvider;
    }

    /**
     * A static entry point with the same parameter order as the constructor, so each provider
     * lands in the matching field.
     */
    public static MembersInjector<DynamicDetailPresenter> create(Provider<Application> applicationProvider,
                                                                 Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
                                                                 Provider<BaseCircleRepository> baseCircleRepositoryProvider,
                                                                 Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoProvider,
                                                                 Provider<FollowFansBeanGreenDaoImpl> followFansBeanGreenDaoProvider,
                                                                 Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider,
                                                                 Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider,
                                                                 Provider<BaseRewardRepository> baseRewardRepositoryProvider,
                                                                 Provider<SharePolicy> sharePolicyProvider,
                                                                 Provider<CommentRepository> commentRepositoryProvider) {
        return new DynamicDetailPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, baseCircleRepositoryProvider,
                dynamicToolBeanGreenDaoProvider, followFansBeanGreenDaoProvider, dynamicCommentBeanGreenDaoProvider,
                dynamicDetailBeanGreenDaoProvider, baseRewardRepositoryProvider, sharePolicyProvider, commentRepositoryProvider);
    }

    @Override
    public void injectMembers(DynamicDetailPresenter instance) {
        // Injecting into null fails at once with this NullPointerException, before any provider is
        // read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base presenter's members go first, so the application is set before anything below.
        BasePresenter_MembersInjector.injectApplication(instance, applicationProvider);
        // Comes after the application is set and before the subclass fields, keeping the
        // base-before-subclass order.
        BasePresenter_MembersInjector.injectMethods(instance);
        // The feed repository lives in AppBasePresenter, so that class's injector sets it rather
        // than a direct assignment.
        AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, baseDynamicRepositoryProvider);
        // Direct writes need these fields to stay non-private and need this class to share their
        // package. Making them private would break this code.
        instance.mBaseCircleRepository = baseCircleRepositoryProvider.get();
        instance.mDynamicToolBeanGreenDao = dynamicToolBeanGreenDaoProvider.get();
        instance.mFollowFansBeanGreenDao = followFansBeanGreenDaoProvider.get();
        // The comment cache that deleteComment uses to drop a removed comment.
        instance.mDynamicCommentBeanGreenDao = dynamicCommentBeanGreenDaoProvider.get();
        // The post cache that deleteDynamic uses to drop a deleted post.
        instance.mDynamicDetailBeanGreenDao = dynamicDetailBeanGreenDaoProvider.get();
        instance.mBaseRewardRepository = baseRewardRepositoryProvider.get();
        instance.mSharePolicy = sharePolicyProvider.get();
        instance.mCommentRepository = commentRepositoryProvider.get();
    }
}
