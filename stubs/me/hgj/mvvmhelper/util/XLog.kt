// Stand-in for me.hgj.mvvmhelper (not served by any registry here): debug logging, on when
// MvvmHelper.init is given isDebug = true.
package me.hgj.mvvmhelper.util

import android.util.Log
import me.hgj.mvvmhelper.base.MvvmHelper

object XLog {
    @JvmStatic
    fun e(tag: String?, msg: Any?) {
        if (MvvmHelper.isDebug) Log.e(tag, msg.toString())
    }
}
