/*
 * Extension that turns part of a TextView's current text into a coloured, un-underlined link.
 */
package com.dratalio.zsyte.xxx.app.ext

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * 给文字中的 target 着色 color（如 "#FD3748"），并使其可点击
 */
fun TextView.colorText(target: String, color: String, click: () -> Unit) {
    // Only the first occurrence of target is styled; when target does not occur, the text, colours
    // and movement method stay untouched.
    val start = text.indexOf(target)
    if (start < 0) return
    val spannable = SpannableString(text)
    spannable.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            click()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Color.parseColor runs each time the span is drawn and throws on a malformed string,
            // such as one without the leading '#'.
            ds.color = Color.parseColor(color)
            ds.isUnderlineText = false
        }
    }, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannable
    // Without LinkMovementMethod the span's onClick is never reached; the transparent highlight
    // hides the selection background a tap would otherwise paint.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}
