/*
 * Gives subclasses the knowledge API client, which the constructor reads once from the injected
 * ServiceManager and keeps from then on.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.KownledgeClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

public class KownledgeRepository {
    protected final KownledgeClient mKownledgeClient;

    @Inject
    public KownledgeRepository(ServiceManager serviceManager) {
        this.mKownledgeClient = serviceManager.getKownledgeClient();
    }
}
