/*
 * Defines the gallery's presenter and view roles. The presenter handles like, comment, collect and
 * delete actions. The view reports the current feed item and receives detail updates and delete
 * handling.
 */
package com.evratix.thinksnsplus.modules.personal.gallery

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean

interface PersonalGalleryContract {
    interface Presenter : IBaseTouristPresenter {


        /**
         * Takes the current like state and the target feed id, which may be null.
         */
        fun handleLike(isLiked: Boolean, feed_id: Long?)


        fun sendComment(commentContent: String?)


        /**
         * 处理动态收藏
         */
        fun handleCollect()


        /**
         * 删除当前动态
         *
         * @param dynamicBean
         */
        fun deleteDynamic(dynamicBean: DynamicDetailBean?)
    }

    interface View:IBaseView<Presenter>{
        /**
         * 删除当前动态
         */
        fun handleDel()


        /**
         * 请求动态详情数据
         */
        fun updateDynamicDetail(dynamicBean: DynamicDetailBean?)

        /**
         * Returns the feed item now on screen, or null.
         */
        fun getCurrentDynamicDetail(): DynamicDetailBean?
    }
}
