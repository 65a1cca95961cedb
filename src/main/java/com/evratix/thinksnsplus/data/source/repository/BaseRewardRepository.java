package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Rewards (tips) to posts and circles; the rewards themselves go through BaseDynamicRepository.
 */
public class BaseRewardRepository {
    protected final ServiceManager mServiceManager;
    protected final UserInfoRepository mUserInfoRepository;

    @Inject
    public BaseRewardRepository(ServiceManager serviceManager, UserInfoRepository userInfoRepository) {
        mServiceManager = serviceManager;
        mUserInfoRepository = userInfoRepository;
    }
}
