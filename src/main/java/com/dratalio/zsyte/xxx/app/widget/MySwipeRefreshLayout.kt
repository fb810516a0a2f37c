package com.dratalio.zsyte.xxx.app.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dratalio.zsyte.xxx.R

/**
 * The app's pull-to-refresh layout: a SwipeRefreshLayout whose spinner takes the theme colour.
 */
class MySwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    init {
        setColorSchemeColors(ContextCompat.getColor(context, R.color.theme_color))
    }
}
