package com.dratalio.zsyte.xxx.app.widget

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Tab title that grows as its page comes in and shrinks back as the page leaves.
 */
class ScaleTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {

    override fun onSelectionChanged(fraction: Float) {
        super.onSelectionChanged(fraction)
        val scale = MIN_SCALE + (1 - MIN_SCALE) * fraction
        scaleX = scale
        scaleY = scale
    }

    companion object {
        private const val MIN_SCALE = 0.8f
    }
}
