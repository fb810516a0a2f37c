// Stand-in for com.tencent.mmkv.MMKV: the served library's native part cannot load on the JVM, so
// the values are kept in SharedPreferences (they persist across screens and restarts).
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun putString(key: String, value: String?): MMKV = edit { putString(key, value) }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean): MMKV = edit { putBoolean(key, value) }

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun putInt(key: String, value: Int): MMKV = edit { putInt(key, value) }

    fun remove(key: String): MMKV = edit { remove(key) }

    fun clear(): MMKV = edit { clear() }

    private inline fun edit(block: SharedPreferences.Editor.() -> Unit): MMKV {
        val editor = prefs.edit()
        editor.block()
        editor.apply()
        return this
    }

    companion object {
        private lateinit var defaultInstance: MMKV

        @JvmStatic
        fun initialize(context: Context) {
            defaultInstance = MMKV(context.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = defaultInstance
    }
}
