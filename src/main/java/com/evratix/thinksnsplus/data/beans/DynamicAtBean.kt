/*
 * Carries a mentioned user's id and display name, passable as an Android parcel or by Java
 * serialization.
 */
package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DynamicAtBean(
        /**
         * id 真实用户id
         */
        var id: String? = "",
        var name: String? = ""
):Serializable ,Parcelable{

    companion object {
        /**
         * Fixed version, so Java serialization does not derive its own.
         */
        const val serialVersionUID = -90020669L
    }
}
