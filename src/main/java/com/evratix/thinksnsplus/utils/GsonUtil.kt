/*
 * Holds one shared Gson instance, which can be replaced through the gson property, and exposes
 * fromJson as a static method for Java callers.
 */
package com.evratix.thinksnsplus.utils

import com.google.gson.Gson
import kotlin.jvm.JvmStatic

/**
 * Gson util helper class
 */
object GsonUtil {
    var gson: Gson = Gson()

    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T {
        return gson.fromJson(json, clazz)
    }
}
