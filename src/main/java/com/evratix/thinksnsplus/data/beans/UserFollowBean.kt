/*
 * Holds two follow-state integers as a Parcelable for passing between Android components.
 */
package com.evratix.thinksnsplus.data.beans

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserFollowBean(var look_me: Int, var look_its: Int) : Parcelable
