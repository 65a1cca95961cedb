/*
 * Bundles a dynamic with its list position and an optional image or video into one parcelable list
 * item.
 */
package com.evratix.thinksnsplus.data.beans

import com.evratix.baseproject.base.BaseListBean
import com.evratix.baseproject.impl.photoselector.ImageBean
import kotlinx.android.parcel.Parcelize

@Parcelize
 data  class  DynamicGalleryBean(val  dynamicDetailBean: DynamicDetailBean, val dynamicPosition:Int, val imageBean: ImageBean?, val video : DynamicDetailBean.Video?): BaseListBean(){

}
