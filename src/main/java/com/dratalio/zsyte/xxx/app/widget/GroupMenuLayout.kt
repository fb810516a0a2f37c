/*
 * A horizontal menu row built in code rather than from a layout: the constructor reads the three
 * styleable attributes, then adds four children in a fixed order (icon, title, right text, arrow),
 * and afterwards the setters change only the right text.
 */
package com.dratalio.zsyte.xxx.app.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.dratalio.zsyte.xxx.R

/**
 * A menu row: icon and title on the left (attributes leftIcon, leftText), a text on the right
 * (rightText, or the setters) and an arrow at the end.
 */
class GroupMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created as property initialisers, which run before the init block below, so init can fill
     * and add them.
     */
    private val leftIcon = AppCompatImageView(context)
    private val leftText = AppCompatTextView(context)
    private val rightText = AppCompatTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        // When attrs is null, as when built from code, the attributes read as null: no icon and
        // empty texts.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GroupMenuLayout)
        val icon = typedArray.getDrawable(R.styleable.GroupMenuLayout_leftIcon)
        leftText.text = typedArray.getString(R.styleable.GroupMenuLayout_leftText)
        rightText.text = typedArray.getString(R.styleable.GroupMenuLayout_rightText)
        // Recycled once all three values are read; the TypedArray must not be used after this.
        typedArray.recycle()

        // The 8dp gap in pixels, e.g. 24 px at density 3, used before the title and before the
        // arrow.
        val space = (8 * resources.displayMetrics.density).toInt()
        leftIcon.setImageDrawable(icon)
        // GONE rather than INVISIBLE, so a missing icon takes no space, margin included.
        leftIcon.visibility = if (icon == null) GONE else VISIBLE
        addView(leftIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginEnd = space
        })
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        leftText.setTextColor(ContextCompat.getColor(context, R.color.txt_color))
        // Width 0 with weight 1 gives the title all the space the other views leave, pushing the
        // right text and arrow to the end.
        addView(leftText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        // Opaque grey; toInt() is needed because the literal is a Long in Kotlin.
        rightText.setTextColor(0xFF999999.toInt())
        addView(rightText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val arrow = AppCompatImageView(context)
        arrow.setImageResource(R.mipmap.item_arrow_end_skip)
        addView(arrow, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = space
        })
    }

    fun setRightText(text: String) {
        rightText.text = text
    }

    /**
     * unit is a TypedValue unit such as COMPLEX_UNIT_SP, as in TextView.setTextSize.
     */
    fun setRightTextSize(unit: Int, size: Float) {
        rightText.setTextSize(unit, size)
    }

    fun setRightTextColor(color: Int) {
        rightText.setTextColor(color)
    }
}
