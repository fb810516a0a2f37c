/*
 * Keeps one Gson instance and parses JSON into a given class with it.
 */
package com.dratalio.zsyte.xxx.app.util

import com.google.gson.Gson

object GsonUtil {

    private val gson = Gson()

    fun <T> fromJson(json: String?, cls: Class<T>): T = gson.fromJson(json, cls)
}
