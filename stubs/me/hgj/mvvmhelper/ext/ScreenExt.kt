// Stand-in for me.hgj.mvvmhelper (not served by any registry here): the screen width as a property
// (its getter's JVM name would clash with getScreenWidth() in CommExt.kt).
package me.hgj.mvvmhelper.ext

import me.hgj.mvvmhelper.base.appContext

val screenWidth: Int get() = appContext.resources.displayMetrics.widthPixels
