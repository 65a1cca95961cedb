package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ShopClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

public class ShopRepository {
    protected final ShopClient mShopClient;

    @Inject
    public ShopRepository(ServiceManager serviceManager) {
        this.mShopClient = serviceManager.getShopClient();
    }
}
