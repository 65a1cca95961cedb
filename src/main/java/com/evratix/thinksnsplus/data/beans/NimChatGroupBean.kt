/*
 * Holds a chat group's display fields, which the constructor and every refreshData call overwrite
 * from the attached Team when one is set; the bean can travel through a Parcel or Java
 * serialization.
 */
package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable
import com.netease.nimlib.sdk.team.model.Team
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NimChatGroupBean(
        var team: Team? = null,
        var id: String = "",
        var name: String = "",
        var group_face: String = "",
        var announcement: String = "",
        var owner: String = "",
        var affiliations_count: Int = 0,
        var affiliations: List<UserInfoBean>? = ArrayList()
) : Parcelable, Serializable {

    init {
        refreshData()

    }

    fun refreshData() {
        team?.let {
            // Null Team fields become empty strings; with no team, the constructor values are kept
            // unchanged.
            id = it.id ?: ""
            name = it.name ?: ""
            group_face = it.icon ?: ""
            announcement = it.announcement ?: ""
            owner = it.creator ?: ""
            affiliations_count = it.memberCount
        }
    }

    companion object {
        @Transient
        private val serialVersionUID: Long  = -90000069L
    }
}
