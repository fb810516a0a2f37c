/*
 * A text watcher and focus changes both call updateClearIcon, which decides whether the icon sits
 * in the end compound-drawable slot, and onTouchEvent empties the field when a finger lifts over
 * the icon's area.
 */
package com.dratalio.zsyte.xxx.app.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * Edit text with a clear icon at its end, shown while it has focus and text; tapping the icon
 * empties it.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * setBounds is needed because setCompoundDrawablesRelative, unlike its WithIntrinsicBounds
     * variant, draws with the drawable's existing bounds; 18dp is 54 px at density 3.
     */
    private val clearIcon: Drawable =
        ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)!!.apply {
            val size = (18 * resources.displayMetrics.density).toInt()
            setBounds(0, 0, size, size)
        }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateClearIcon()
            }
        })
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 is the end slot; the identity check means a tap there only clears when the clear
        // icon itself is shown. The hit area is the right padding strip, e.g. width 600 and
        // totalPaddingRight 90 accept x from 510.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawablesRelative[2] === clearIcon
            && event.x >= width - totalPaddingRight
        ) {
            // Clearing the text fires the watcher, which hides the icon; returning true keeps the
            // base class from handling the same touch.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun updateClearIcon() {
        val drawables = compoundDrawablesRelative
        // Keeps the start, top and bottom drawables from the layout and swaps only the end slot.
        val end = if (isFocused && !text.isNullOrEmpty()) clearIcon else null
        setCompoundDrawablesRelative(drawables[0], drawables[1], end, drawables[3])
    }
}
