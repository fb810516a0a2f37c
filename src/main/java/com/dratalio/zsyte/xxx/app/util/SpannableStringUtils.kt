/*
 * Style state for the pending piece lives in the Builder's fields until the next append() or
 * create() flushes it into the SpannableStringBuilder through applyLast, which then resets those
 * fields. Setters called before the first append still style the first piece, since applyLast
 * returns early without resetting when no text is pending. Example:
 * append("Hi").setForegroundColor(red).append(" there").create() gives a red "Hi" and a plain "
 * there".
 */
package com.dratalio.zsyte.xxx.app.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/**
 * Builds a styled text piece by piece: each append starts a piece, the setters after it style
 * that piece, and create() puts the whole text on the TextView.
 */
object SpannableStringUtils {

    fun with(textView: TextView) = Builder(textView)

    class Builder(private val textView: TextView) {
        private val builder = SpannableStringBuilder()
        private var text: CharSequence? = null
        // -1 means no size set; any other value gets an AbsoluteSizeSpan.
        private var fontSize = -1
        // Read by AbsoluteSizeSpan: true takes fontSize as dp, false as pixels.
        private var fontSizeIsDp = false
        private var foregroundColor: Int? = null
        private var clickSpan: ClickableSpan? = null

        fun append(text: CharSequence): Builder {
            applyLast()
            this.text = text
            return this
        }

        fun setFontSize(size: Int, isDp: Boolean): Builder {
            fontSize = size
            fontSizeIsDp = isDp
            return this
        }

        fun setForegroundColor(color: Int): Builder {
            foregroundColor = color
            return this
        }

        fun setClickSpan(color: Int, underline: Boolean, onClick: (View) -> Unit): Builder {
            clickSpan = object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(widget)

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = underline
                }
            }
            return this
        }

        fun create() {
            applyLast()
            // Set even when no piece is clickable; without it a ClickableSpan would never get
            // taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = builder
        }

        private fun applyLast() {
            val piece = text ?: return
            // start and end bound this piece within the whole text, e.g. after "Hi" (length 2),
            // appending " there" covers 2 to 8.
            val start = builder.length
            builder.append(piece)
            val end = builder.length
            // EXCLUSIVE_EXCLUSIVE stops these styles from spreading onto text later inserted at
            // either edge of the piece.
            val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            if (fontSize != -1) builder.setSpan(AbsoluteSizeSpan(fontSize, fontSizeIsDp), start, end, flag)
            foregroundColor?.let { builder.setSpan(ForegroundColorSpan(it), start, end, flag) }
            clickSpan?.let { builder.setSpan(it, start, end, flag) }
            // Clearing every field means the next piece gets only the styles set after its own
            // append.
            text = null
            fontSize = -1
            fontSizeIsDp = false
            foregroundColor = null
            clickSpan = null
        }
    }
}
