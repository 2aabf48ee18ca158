/*
 * Thin wrapper that passes keys and values straight to the Hawk key-value store. Call init before
 * any get or put.
 */
package com.jalneren.weight

import android.content.Context

import com.orhanobut.hawk.Hawk

object HawkTools {
    fun init(context: Context) {
        Hawk.init(context).build()
    }

    fun <T> getHawkValue(key: String): T {
        return Hawk.get<T>(key)
    }

    /**
     * Returns defaultValue when nothing is stored under the key.
     */
    fun <T> getHawkValue(key: String, defaultValue: T): T {
        return Hawk.get<T>(key, defaultValue)
    }

    fun <T> putHawkValue(key: String, value: T) {
        Hawk.put(key, value)
    }
}
