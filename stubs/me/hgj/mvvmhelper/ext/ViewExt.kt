// Stand-in for me.hgj.mvvmhelper (not served by any registry here): view helpers.
package me.hgj.mvvmhelper.ext

import android.view.View
import android.widget.TextView

fun View?.visible() {
    this?.visibility = View.VISIBLE
}

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.visibleOrGone(flag: Boolean) {
    this?.visibility = if (flag) View.VISIBLE else View.GONE
}

/** Click listeners that drop a click coming within [interval] ms of the view's last one. */
fun setOnclickNoRepeat(vararg views: View?, interval: Long = 500, onClick: (View) -> Unit) {
    clickNoRepeat(views, interval, onClick)
}

@JvmName("setOnclickNoRepeatArray")
fun Array<out View?>.setOnclickNoRepeat(interval: Long = 500, onClick: (View) -> Unit) {
    clickNoRepeat(this, interval, onClick)
}

private fun clickNoRepeat(views: Array<out View?>, interval: Long, onClick: (View) -> Unit) {
    views.forEach { view ->
        var lastClick = 0L
        view?.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClick >= interval) {
                lastClick = now
                onClick(it)
            }
        }
    }
}

fun setOnclick(vararg views: View?, onClick: (View) -> Unit) {
    views.forEach { view -> view?.setOnClickListener { onClick(it) } }
}

fun TextView.textString(): String = text.toString()

fun TextView.textStringTrim(): String = text.toString().trim()

fun TextView.isEmpty(): Boolean = text.toString().isEmpty()
