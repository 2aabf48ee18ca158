/*
 * Mutable record for one list entry; typeLock defaults to "0".
 */
package com.jalneren.cataidog.code.bean

data class DataBean(var id: Int = 0, var title: String, var type: String, var path: String, var typeLock:String="0")
