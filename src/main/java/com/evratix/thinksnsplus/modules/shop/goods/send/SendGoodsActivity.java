/*
 * Hosts SendGoodsFragment with a SendGoodsPresenter that componentInject wires up by hand rather
 * than through a Dagger component.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.local.GoodsCategoriesBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;

/**
 * The screen for putting goods on sale.
 */
public class SendGoodsActivity extends TSActivity<SendGoodsPresenter, SendGoodsFragment> {

    @Override
    public SendGoodsFragment getFragment() {
        return new SendGoodsFragment();
    }

    @Override
    public void componentInject() {
        // The presenter gets the container fragment as its view, then a ShopRepository built on
        // the app component's service manager and a categories DAO built on the Application. The
        // this::getApplication method reference serves as the Provider<Application> for the base
        // injector, and injectMethods runs last.
        mPresenter = new SendGoodsPresenter(mContanierFragment);
        mPresenter.mShopRepository = new ShopRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        mPresenter.mGoodsCategoriesBeanGreenDao = new GoodsCategoriesBeanGreenDaoImpl(getApplication());
        BasePresenter_MembersInjector.injectApplication(mPresenter, this::getApplication);
        BasePresenter_MembersInjector.injectMethods(mPresenter);
    }
}
