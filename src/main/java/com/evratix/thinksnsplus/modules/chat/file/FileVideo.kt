/*
 * Parcelize-generated Parcelable holding a video's duration, width and height.
 */
package com.evratix.thinksnsplus.modules.chat.file

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FileVideo(var duration: Long, var width: Int, var height: Int) : Parcelable
