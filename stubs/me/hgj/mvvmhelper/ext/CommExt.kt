// Stand-in for me.hgj.mvvmhelper (not served by any registry here): context helpers: toasts,
// resources, sizes, the keyboard, starting and finishing activities.
package me.hgj.mvvmhelper.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import me.hgj.mvvmhelper.base.MvvmHelper
import me.hgj.mvvmhelper.base.appContext

fun toast(message: String) {
    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
}

fun Any?.toast() {
    toast(toString())
}

fun getColorExt(color: Int): Int = ContextCompat.getColor(appContext, color)

fun getDrawableExt(drawable: Int): Drawable? = ContextCompat.getDrawable(appContext, drawable)

fun getAppVersion(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

fun dp2px(dpValue: Float): Int = (dpValue * appContext.resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dp2pxExt")
fun Float.dp2px(): Int = dp2px(this)

fun getScreenWidth(): Int = appContext.resources.displayMetrics.widthPixels

fun hideOffKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: activity.window.decorView
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideOffKeyboardExt")
fun Activity.hideOffKeyboard() {
    hideOffKeyboard(this)
}

fun Context.toStartActivity(clz: Class<*>, bundle: Bundle? = null) {
    val intent = Intent(this, clz)
    bundle?.let { intent.putExtras(it) }
    if (this !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Fragment.toStartActivity(clz: Class<*>, bundle: Bundle? = null) {
    requireContext().toStartActivity(clz, bundle)
}

/** From the activity in front, for callers that are neither a context nor a fragment. */
fun toStartActivity(clz: Class<*>, bundle: Bundle? = null) {
    (MvvmHelper.currentActivity ?: appContext).toStartActivity(clz, bundle)
}

/** Finishes every live activity that is not a [clz]. */
fun finishAllActivityExcept(clz: Class<*>) {
    MvvmHelper.activityList.toList().filter { it.javaClass != clz }.forEach { it.finish() }
}
