package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Comments of the app's other content; a post's comments go through BaseDynamicRepository.
 */
public class CommentRepository {
    protected final DynamicClient mDynamicClient;

    @Inject
    public CommentRepository(ServiceManager serviceManager) {
        mDynamicClient = serviceManager.getDynamicClient();
    }
}
