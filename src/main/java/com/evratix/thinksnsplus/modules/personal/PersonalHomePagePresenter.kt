/*
 * Loads one user's feed list for the personal page from the local GreenDao store or from the
 * network, and hands the results to the view. Network results are written to the cache on an io
 * thread, feeds and their comments alike, before the view sees them. On a first load the current
 * user's still-sending posts are placed in front. Cache reads run only when the page owner is the
 * current user, or when the viewer hasn't blacklisted the owner and his_look_me is 1. An event-bus
 * handler replaces an edited feed in the view's list by id and redraws that row.
 */
package com.evratix.thinksnsplus.modules.personal

import android.os.Bundle
import com.evratix.common.utils.log.LogUtils
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl
import com.evratix.thinksnsplus.modules.dynamicV3.base.BaseDynamicListPresenter
import javax.inject.Inject
import org.simple.eventbus.Subscriber
import rx.Emitter
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PersonalHomePagePresenter @Inject constructor(view: PersonalHomePageContract.View, mSendDynamicDataBeanV2GreenDao: SendDynamicDataBeanV2GreenDaoImpl) :
        BaseDynamicListPresenter<PersonalHomePageContract.View>(view, null, null, mSendDynamicDataBeanV2GreenDao),
        PersonalHomePageContract.Presenter {

    /**
     * Field-injected after the constructor runs, so getUserInfo must not be called before
     * injection finishes or the lateinit access throws.
     */
    @Inject
    @get:JvmName("userInfoBeanGreenDaoImpl")
    lateinit var userInfoBeanGreenDao : UserInfoBeanGreenDaoImpl

    /**
     * Both DAOs are taken from the app's auth repository here, so they are set before any request
     * method reads them.
     */
    init {
        AppApplication.getContext().authRepository.dynamicDetailBeanGreenDao.let {
            dynamicDetailBeanGreenDao = it
        }
        AppApplication.getContext().authRepository.dynamicCommentBeanGreenDao.let {
            dynamicCommentBeanGreenDao = it
        }
    }

    /**
     * Keeps only feeds whose feed_mark is neither null nor 0. Each comment is then stamped with
     * its parent's feed_mark so it can be tied back to the feed. For example, a feed with
     * feed_mark 5 and two comments yields two comment rows with feed_mark 5. Comments of dropped
     * feeds are never stored.
     */
    private fun cacheDynamicList(data: List<DynamicDetailBean>) {
        val filterData = data.filter {
            it.feed_mark != null && it.feed_mark != 0L
        }
        dynamicDetailBeanGreenDao?.insertOrReplace(filterData)
        val dynamicCommentData = filterData.filter {
            !it.comments.isNullOrEmpty()

        }.flatMap { dynamicBean ->
            dynamicBean.comments!!.map {
                it.feed_mark=dynamicBean.feed_mark
                it
            }

        }
        dynamicCommentBeanGreenDao?.insertOrReplace(dynamicCommentData)


    }

    override fun getUserInfo() {
        mRootView.setUserInfo(userInfoBeanGreenDao.getUserInfoById(mRootView.userBean?.user_id.toString()))
    }

    override fun requestCacheData(maxId: Long, isLoadMore: Boolean,userId:Long) {
        LogUtils.d("request cache data maxId: $maxId  isLoadMore: $isLoadMore   userId: $userId")
        addSubscrebe(Observable.create<List<DynamicDetailBean>?>({
            var data: List<DynamicDetailBean>? = null
            val otherIsSelf = mRootView.userBean?.user_id == AppApplication.getMyUserId()   // 是否看的自己的空间
            // A null isBlacked counts as not blacked. When the whole check fails, data stays null
            // and the view receives null, not an empty list.
            if (otherIsSelf || (!(mRootView.userBean?.isBlacked ?: false)   // 非自己查看首先要自己没有拉黑对方
                            && mRootView.userBean?.his_look_me == 1)) {   // 他人能看
                data = dynamicDetailBeanGreenDao.getUserDynamicList(userId, maxId)
                data.forEach {
                    it.handlePersonalData()
                }
            }
            LogUtils.d("personal cache data: $data")

            // Emits exactly once and then completes; the LATEST mode keeps only the newest value
            // if the consumer lags.
            it.onNext(data)
            it.onCompleted()
        }, Emitter.BackpressureMode.LATEST)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mRootView.onCacheResponseSuccess(it, isLoadMore)
                }, {
                    it.printStackTrace()
                }))
    }
    override fun requestNetData(maxId: Long, isLoadMore: Boolean,userId:Long) {

        // The first observeOn(io) keeps caching and the DAO read inside map off the main thread;
        // the switch to the main thread comes only afterwards.
        addSubscrebe(dynamicRepository.getDynamicListV2("users", null,
                maxId, null, userId, isLoadMore,
                null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map { list ->

                    cacheDynamicList(list)

                    val resultData: MutableList<DynamicDetailBean> = mutableListOf()
                    // Sending posts are added only on a refresh. Load-more pages are appended
                    // below the existing list and would otherwise repeat them.
                    if (!isLoadMore) {
                        val mySendingDynamic = dynamicDetailBeanGreenDao.getMySendingDynamicList(mRootView.infoId)
                        resultData.addAll(mySendingDynamic)
                    }
                    resultData.addAll(list)
                    resultData.forEach {
                        it.handlePersonalData()
                    }
                    resultData
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<List<DynamicDetailBean>>() {

                    override fun onSuccess(data: List<DynamicDetailBean>?) {
                        LogUtils.d("data list: $data")
                        mRootView.onNetResponseSuccess(data, isLoadMore)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showMessage(message)
                    }

                    override fun onException(throwable: Throwable?) {
                        // Passes isLoadMore along with the error, while a failure with a message
                        // only shows that message.
                        super.onException(throwable)
                        mRootView.onResponseError(throwable, isLoadMore)
                    }
                }))
    }




    @Subscriber(tag = "event_update_dynamic")
    override fun updateDynamic(data : Bundle) {
        LogUtils.d("personal home page EVENT_UPDATE_DYNAMIC")
        // The map runs after observeOn(mainThread), so reading and writing the view's listDatas
        // happens on the main thread.
        addSubscrebe(Observable.just<Bundle>(data).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).map {
            val needRefresh = it.getBoolean("dynamic_list_need_refresh")
            var position = -1
            if (needRefresh){
                val dynamic = it.getParcelable<DynamicDetailBean>("dynamic_detail_data")
                val dynamicDataPosition: Int = it.getInt("dynamic_detail_data_position")
                if (it.getBoolean("dynamic_update_toll")){
                    val tmpPosition = mRootView.listDatas.indexOf(dynamic)
                }
                val size = mRootView.listDatas.size

                if (dynamic == null) {
                    // A missing parcel yields -1, which the subscriber treats as nothing to
                    // redraw.
                    return@map -1
                }
                dynamic.handlePersonalData()
                // Matches on id, not equality, and stops at the first hit. With no match, position
                // stays -1 and the list is left untouched.
                for (i in 0 until size) {
                    if (mRootView.listDatas[i].id == dynamic.id){
                        position = i
                        break
                    }
                }
                if (position != -1){
                    mRootView.listDatas[position] = dynamic
                }
            }
            if (needRefresh) position else -1
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            // Only a real index triggers refreshData.
            if (it != -1) mRootView.refreshData(it)
        },{
            it.printStackTrace()
        }))

    }

    override fun requestCacheData(maxId: Long?, isLoadMore: kotlin.Boolean) {
    }

    override fun isPersonalPage(): kotlin.Boolean {
        return true
    }

    override fun insertOrUpdateData(data: MutableList<DynamicDetailBean>, isLoadMore: kotlin.Boolean): kotlin.Boolean {
        return true
    }

    override fun setUserVisibleHint(isVisibleToUser: kotlin.Boolean) {

    }

    override fun requestNetData(maxId: Long?, isLoadMore: kotlin.Boolean) {
    }
}
