// Stand-in for Anko's bundleOf (org.jetbrains.anko), written for this project: builds a Bundle from key/value pairs.
package org.jetbrains.anko

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun bundleOf(vararg params: Pair<String, Any?>): Bundle {
    val bundle = Bundle()
    for ((key, value) in params) {
        when (value) {
            // Anko also accepts any CharSequence, which here throws unless it is a String or
            // otherwise Serializable.
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is List<*> -> bundle.putSerializable(key, ArrayList(value))
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalArgumentException("bundleOf: unsupported value for key $key")
        }
    }
    return bundle
}
