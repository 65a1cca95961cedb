/*
 * Fetches the goods category list from the shop repository, replaces the locally cached categories
 * with it on an IO thread, and then hands the same list to the view on the main thread. The
 * subscription is registered through addSubscrebe from the base presenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.source.local.GoodsCategoriesBeanGreenDaoImpl
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class SendGoodsPresenter @Inject
constructor(rootView: SendGoodsContract.View) : AppBasePresenter<SendGoodsContract.View>(rootView), SendGoodsContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository
    @Inject
    lateinit var mGoodsCategoriesBeanGreenDao: GoodsCategoriesBeanGreenDaoImpl

    override fun getGoodsCategory() {
        addSubscrebe(mShopRepository.goodsCategories
                .observeOn(Schedulers.io())
                .map { goodsCategoriesBeen ->
                    mGoodsCategoriesBeanGreenDao.clearTable()
                    // clearTable runs before the save, so category rows missing from this response
                    // are not kept next to the new ones.
                    mGoodsCategoriesBeanGreenDao.saveMultiData(goodsCategoriesBeen)
                    // The list is passed on unchanged, so the view shows what was just cached.
                    goodsCategoriesBeen
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<List<GoodsCategoriesBean>>() {
                    // Only the success path is overridden; errors get whatever default handling
                    // BaseSubscribeForV2 gives.
                    override fun onSuccess(data: List<GoodsCategoriesBean>) {
                        mRootView.updateGoodsCategories(data)
                    }
                }))
    }
}
