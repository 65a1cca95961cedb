/*
 * Wraps one login reply as "data" in a CacheBean subclass, so it can be cached, parcelled or
 * serialized.
 */
package com.evratix.thinksnsplus.data.beans.nim

import android.os.Parcelable

import com.evratix.baseproject.cache.CacheBean

import java.io.Serializable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class NimLoginInfoBean(val data: NimLoginInfo) : CacheBean(), Serializable, Parcelable {
    companion object {
        /**
         * A separate fixed serialization version for the wrapper.
         */
        const val serialVersionUID = -90021228L
    }
}
